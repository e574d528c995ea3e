/*
 * Answers login checks made through the router path by asking the shared MacUserRepository
 * instance, and keeps no state of its own.
 */
package com.daltato.machine.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daltato.machine.model.MacUserRepository;
import com.daltato.router.router.mac.MacIsLoginService;

@Route(path = "/machine/service/isLogin")
public class MacIsLoginServiceImpl implements MacIsLoginService {
    @Override
    public boolean isLoggedIn() {
        return MacUserRepository.Companion.getInstance().isLoggedIn();
    }

    /**
     * Nothing is set up here, so isLoggedIn works whether or not init has run.
     */
    @Override
    public void init(Context context) {

    }
}
