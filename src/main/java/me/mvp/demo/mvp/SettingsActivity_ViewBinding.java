/*
 * Connects SettingsActivity to its layout. The constructor looks up three views, stores the two
 * TextViews into the activity's fields and attaches click listeners that call the activity's
 * handlers, keeping each clickable view so unbind can clear it later. The binding is single use:
 * unbind is meant to follow the constructor once, and a second call throws.
 */
package me.mvp.demo.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mvp.demo.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View viewTvDevicename;
    private View viewBtnDeleteDevice;
    private View viewLlSettingsGroup;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is absent from the
        // layout; the same view serves both as the name label field and as the rename trigger.
        view = Utils.findRequiredView(source, R.id.tv_devicename, "field 'tvDevicename' and method 'onTvDevicenameClicked'");
        target.tvDevicename = Utils.castView(view, R.id.tv_devicename, "field 'tvDevicename'", TextView.class);
        viewTvDevicename = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDevicenameClicked();
            }
        });

        // The group label is only bound, not clicked; group clicks come from the enclosing
        // ll_settings_group row.
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_delete_device, "method 'onViewClicked'");
        viewBtnDeleteDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_settings_group, "method 'onTvGroupNameClicked'");
        viewLlSettingsGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGroupNameClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind fail at once; the fields and listeners are
        // then nulled so the views no longer reference the activity.
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDevicename = null;
        target.tvGroupName = null;

        viewTvDevicename.setOnClickListener(null);
        viewTvDevicename = null;

        viewBtnDeleteDevice.setOnClickListener(null);
        viewBtnDeleteDevice = null;

        viewLlSettingsGroup.setOnClickListener(null);
        viewLlSettingsGroup = null;

    }
}
