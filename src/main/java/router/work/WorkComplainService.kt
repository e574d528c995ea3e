package router.work

import com.alibaba.android.arouter.facade.template.IProvider

/** The work module's complaint service, found through ARouter ("/work/service/showComplain"). */
interface WorkComplainService : IProvider
