package com.dalvinor.science;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Tells that a new version is out. Its tvUpdateNow view calls onClick1 of the activity that
 * opened it; a forced update (isCancelable false) offers no way to close it.
 */
public class AppUpdateDialog extends Dialog {
    private final String title;
    private final String description;
    private final boolean isCancelable;

    public AppUpdateDialog(Context context, String title, String description, boolean isCancelable) {
        super(context);
        this.title = title;
        this.description = description;
        this.isCancelable = isCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDescription)).setText(description);
        View later = findViewById(R.id.tvLater);
        if (isCancelable) {
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            later.setVisibility(View.GONE);
        }
    }
}
