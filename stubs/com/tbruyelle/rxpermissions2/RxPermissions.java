package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions (library not served): permissions already held are answered at once;
 * the others are asked through a headless fragment and answered with the user's choice.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** true when all are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /**
     * The system dialog is asked for as soon as this is called, not on subscribe as in the
     * library, and permissions already held come first in the stream, while the library keeps the
     * order they were passed in.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
            } else {
                ask.add(permission);
            }
        }
        if (!ask.isEmpty()) {
            list.add(fragment().ask(ask.toArray(new String[0])));
        }
        return Observable.concat(list);
    }

    /** The name the code calls requestEach by. */
    public Observable<Permission> n(final String... permissions) {
        return requestEach(permissions);
    }

    private AskFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        AskFragment f = (AskFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new AskFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public static class AskFragment extends Fragment {
        private ReplaySubject<Permission> subject;
        private int requestCode = 42;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Permission> ask(String[] permissions) {
            subject = ReplaySubject.create();
            Observable<Permission> result = subject.take(permissions.length);
            requestPermissions(permissions, ++requestCode);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (subject == null) return;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
