package com.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseAppActivity;
import com.base.http.R;

/**
 * Hosts the fragment named by KEY_FRAGMENT (its class name); the intent's extras become the
 * fragment's arguments. KEY_HAVE_TOOL_BAR false (or "false" from a route query) hides the toolbar.
 */
@Route(path = "/app/FragmentParentActivity")
public class FragmentParentActivity extends BaseAppActivity {
    public static final String KEY_FRAGMENT = "KEY_FRAGMENT";
    public static final String KEY_HAVE_TOOL_BAR = "KEY_HAVE_TOOL_BAR";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_parent);
        Bundle extras = getIntent().getExtras();
        if (extras != null && "false".equals(String.valueOf(extras.get(KEY_HAVE_TOOL_BAR)))) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
        if (savedInstanceState == null && extras != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), extras.getString(KEY_FRAGMENT));
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Pickers the fragment starts from this activity (PictureSelector, the gallery) answer here: their results go on
     * to the fragment. Request codes above 0xffff are the fragments' own, which the result registry has delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null && requestCode <= 0xffff) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
