package com.zennora.analyzer;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the three mappers (booster, speed test, analyzer) inflates through
 * DataBindingUtil, as the screens do, into the binding class its mapper names, with every view and
 * included binding that binding holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Each row pairs a layout with the exact binding class its mapper must produce. The Impl
     * classes matter, because the check below compares classes by identity.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_about, AboutBinding.class},
            {R.layout.activity_app_guide, ActivityAppGuideBinding.class},
            {R.layout.activity_device_detail, DeviceDetailBinding.class},
            {R.layout.activity_fast_animation, WidgetBinding.class},
            {R.layout.activity_fragment, PasswordBinding.class},
            {R.layout.activity_help, ContainerBinding.class},
            {R.layout.activity_history, HistoryBinding.class},
            {R.layout.activity_history_detail, HistoryDetailBinding.class},
            {R.layout.activity_lock_screen, LockScreenBinding.class},
            {R.layout.activity_main, MainBinding.class},
            {R.layout.activity_ping, ActivityPingBinding.class},
            {R.layout.activity_privacy, ActivityPrivacyBinding.class},
            {R.layout.activity_scan_animation, ActivityScanAnimationBinding.class},
            {R.layout.activity_scan_result, ScanResultBindingImpl.class},
            {R.layout.activity_setting, SettingsBindingImpl.class},
            {R.layout.activity_signal, SignalBindingImpl.class},
            {R.layout.activity_splash, SplashBindingImpl.class},
            {R.layout.activity_wake_on_lan, WakeHistoryBindingImpl.class},
            {R.layout.activity_whois, WhoisContainerBindingImpl.class},
            {R.layout.activity_wifi_info, WifiInfoBindingImpl.class},
            {R.layout.dialog_js_http_auth, LoginBindingImpl.class},
            {R.layout.dialog_js_prompt, PromptEditBinding.class},
            {R.layout.dialog_ping_setting, PingSettingsBinding.class},
            {R.layout.dialog_wake_on_lan, HostInputBinding.class},
            {R.layout.fragment_device_list, DeviceFragmentBinding.class},
            {R.layout.fragment_main, DashboardBinding.class},
            {R.layout.fragment_router, WebFailBinding.class},
            {R.layout.fragment_tools, ToolsBinding.class},
            {R.layout.fragment_whois, FragmentWhoisBinding.class},
            {R.layout.include_lock_screen_layout, IncludeLockScreenLayoutBinding.class},
            {R.layout.item_device, ItemDeviceBinding.class},
            {R.layout.item_device_list_tittle, ItemDeviceListTittleBinding.class},
            {R.layout.view_more_tools, ViewMoreToolsBinding.class},
            {R.layout.view_ping_item, ViewPingItemBinding.class},
            {R.layout.view_title, ViewTitleBindingImpl.class},
            {R.layout.view_wol_item, ViewWolItemBinding.class},
            {R.layout.wifi_device_count_layout, WifiDeviceCountLayoutBinding.class},
            {R.layout.activity_speed_result, com.melnovio.test.binding.SpeedTestPanelBindingImpl.class},
            {R.layout.activity_detail, com.melnovio.test.binding.SpeedInfoBindingImpl.class},
            {R.layout.fragment_speed_test, com.melnovio.test.binding.MainActivityBindingImpl.class},
            {R.layout.fragment_speed_history, com.melnovio.test.binding.HistoryBindingImpl.class},
            {R.layout.speed_view_title, com.melnovio.test.binding.ToolbarBindingImpl.class},
            {R.layout.activity_singal_info, com.evretor.analyzer.databinding.SignalInfoBinding.class},
            {R.layout.view_analyzer_title, com.evretor.analyzer.databinding.ToolbarBinding.class},
    };

    @Test
    public void everyLayoutBindsToItsMappersClassWithAllItsViews() throws Exception {
        // A real AppCompat activity gives an inflater with the app theme, as the screens inflate
        // with.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Faults are collected so one run reports every broken layout, not just the first.
        List<String> faults = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            String name = activity.getResources().getResourceEntryName((Integer) row[0]);
            try {
                // No parent and no attach: each layout is inflated on its own.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
                // A base or sibling binding class counts as a fault just like null.
                if (binding == null || binding.getClass() != row[1]) {
                    faults.add(name + " gave " + (binding == null ? null : binding.getClass().getSimpleName()));
                } else {
                    collectMissing(name, binding, faults);
                }
            } catch (RuntimeException e) {
                // A layout that throws is recorded and the loop goes on to the rest.
                faults.add(name + " threw " + e);
            }
        }
        // Comparing with "" makes a failure print the whole fault list.
        assertEquals("", String.join("\n", faults));
    }

    /** Each public view field of the binding, and of the bindings it includes, is bound. */
    private static void collectMissing(String path, ViewDataBinding binding, List<String> faults) throws Exception {
        // Walk up from the Impl class to the generated base where the view fields are declared.
        // Stop before ViewDataBinding so its own fields are not checked.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only public instance fields are views or included bindings. Static and
                // non-public fields are skipped.
                if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(binding);
                if (value == null) {
                    faults.add(path + "." + field.getName() + " is not bound");
                } else if (value instanceof ViewDataBinding) {
                    // An included layout is a nested binding and is checked the same way. Its path
                    // reads like "activity_main.field.field".
                    collectMissing(path + "." + field.getName(), (ViewDataBinding) value, faults);
                }
            }
        }
    }
}
