// Stand-in for Acp's permission screen (com.mylhyl.acp.AcpActivity): asks the platform for the permissions it is
// given and hands the answer back to Acp.
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;

public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp.permissions";
    private static final int REQUEST_CODE = 0x0acb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Acp.getInstance(this).onAnswered(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        finish();
    }
}
