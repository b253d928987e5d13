// Stand-in for Acp (com.mylhyl.acp.Acp), the runtime-permission helper: request() checks the permissions with the
// platform; when all are granted it calls onGranted at once, otherwise AcpActivity asks the user for the missing
// ones and reports onGranted or onDenied(still denied).
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp instance;
    private final Context context;
    private AcpListener pending;

    private Acp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp(context);
        }
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> denied = deniedOf(options.getPermissions());
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        pending = listener;
        context.startActivity(new Intent(context, AcpActivity.class)
                .putExtra(AcpActivity.EXTRA_PERMISSIONS, denied.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    List<String> deniedOf(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Called by AcpActivity once the user has answered. */
    void onAnswered(String[] permissions) {
        AcpListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        List<String> denied = deniedOf(permissions);
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
