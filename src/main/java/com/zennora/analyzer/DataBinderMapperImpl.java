/*
 * Maps data-binding layouts to their binding classes. layoutKeys turns each layoutId into a local
 * number from 1 to 37. getDataBinder switches on that number, checks the view's tag against one
 * exact string and constructs the matching binding. LayoutIds maps the same tag strings back to
 * layoutIds for getLayoutId, BrIds names binding variables by id, and collectDependencies returns
 * mappers from three other packages. The 37 entries in layoutKeys, the 37 switch cases and the 37
 * entries in LayoutIds must stay in step; a layout missing from layoutKeys gets null from
 * getDataBinder.
 */
package com.zennora.analyzer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zennora.analyzer.databinding.AboutBinding;
import com.zennora.analyzer.databinding.ActivityAppGuideBinding;
import com.zennora.analyzer.databinding.ActivityPingBinding;
import com.zennora.analyzer.databinding.ActivityPrivacyBinding;
import com.zennora.analyzer.databinding.ActivityScanAnimationBinding;
import com.zennora.analyzer.databinding.ContainerBinding;
import com.zennora.analyzer.databinding.DashboardBinding;
import com.zennora.analyzer.databinding.DeviceDetailBinding;
import com.zennora.analyzer.databinding.DeviceFragmentBinding;
import com.zennora.analyzer.databinding.FragmentWhoisBinding;
import com.zennora.analyzer.databinding.HistoryBinding;
import com.zennora.analyzer.databinding.HistoryDetailBinding;
import com.zennora.analyzer.databinding.HostInputBinding;
import com.zennora.analyzer.databinding.IncludeLockScreenLayoutBinding;
import com.zennora.analyzer.databinding.ItemDeviceBinding;
import com.zennora.analyzer.databinding.ItemDeviceListTittleBinding;
import com.zennora.analyzer.databinding.LockScreenBinding;
import com.zennora.analyzer.databinding.LoginBindingImpl;
import com.zennora.analyzer.databinding.MainBinding;
import com.zennora.analyzer.databinding.PasswordBinding;
import com.zennora.analyzer.databinding.PingSettingsBinding;
import com.zennora.analyzer.databinding.PromptEditBinding;
import com.zennora.analyzer.databinding.ScanResultBindingImpl;
import com.zennora.analyzer.databinding.SettingsBindingImpl;
import com.zennora.analyzer.databinding.SignalBindingImpl;
import com.zennora.analyzer.databinding.SplashBindingImpl;
import com.zennora.analyzer.databinding.ToolsBinding;
import com.zennora.analyzer.databinding.ViewMoreToolsBinding;
import com.zennora.analyzer.databinding.ViewPingItemBinding;
import com.zennora.analyzer.databinding.ViewTitleBindingImpl;
import com.zennora.analyzer.databinding.ViewWolItemBinding;
import com.zennora.analyzer.databinding.WakeHistoryBindingImpl;
import com.zennora.analyzer.databinding.WebFailBinding;
import com.zennora.analyzer.databinding.WhoisContainerBindingImpl;
import com.zennora.analyzer.databinding.WidgetBinding;
import com.zennora.analyzer.databinding.WifiDeviceCountLayoutBinding;
import com.zennora.analyzer.databinding.WifiInfoBindingImpl;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layoutIds and values are the local case numbers 1 to 37. SparseIntArray.get returns 0
   * for a missing key, which is why numbering starts at 1 and getDataBinder treats anything not
   * above 0 as unknown. The constructor argument is only an initial capacity, sized to the 37
   * entries.
   */
  private static final SparseIntArray layoutKeys = new SparseIntArray(37);

  static {
    // Each put pairs one layout with the case number used in the switch below. Adding a layout
    // means choosing an unused number here, adding a matching case and adding an entry in
    // LayoutIds. Reusing a number would send two layouts to the same case, where the tag check
    // would reject one of them. Putting the same layout twice keeps only the later number.
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_about, 1);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_app_guide, 2);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_device_detail, 3);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_fast_animation, 4);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_fragment, 5);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_help, 6);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_history, 7);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_history_detail, 8);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_lock_screen, 9);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_main, 10);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_ping, 11);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_privacy, 12);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_scan_animation, 13);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_scan_result, 14);
    // The short and fully qualified forms name the same imported class, so these keys are no
    // different from the ones above.
    layoutKeys.put(R.layout.activity_setting, 15);
    layoutKeys.put(R.layout.activity_signal, 16);
    layoutKeys.put(R.layout.activity_splash, 17);
    layoutKeys.put(R.layout.activity_wake_on_lan, 18);
    layoutKeys.put(R.layout.activity_whois, 19);
    layoutKeys.put(R.layout.activity_wifi_info, 20);
    layoutKeys.put(R.layout.dialog_js_http_auth, 21);
    layoutKeys.put(R.layout.dialog_js_prompt, 22);
    layoutKeys.put(R.layout.dialog_ping_setting, 23);
    layoutKeys.put(R.layout.dialog_wake_on_lan, 24);
    layoutKeys.put(R.layout.fragment_device_list, 25);
    layoutKeys.put(R.layout.fragment_main, 26);
    layoutKeys.put(R.layout.fragment_router, 27);
    layoutKeys.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_tools, 28);
    layoutKeys.put(R.layout.fragment_whois, 29);
    layoutKeys.put(R.layout.include_lock_screen_layout, 30);
    layoutKeys.put(R.layout.item_device, 31);
    layoutKeys.put(R.layout.item_device_list_tittle, 32);
    layoutKeys.put(R.layout.view_more_tools, 33);
    layoutKeys.put(R.layout.view_ping_item, 34);
    layoutKeys.put(R.layout.view_title, 35);
    layoutKeys.put(R.layout.view_wol_item, 36);
    layoutKeys.put(R.layout.wifi_device_count_layout, 37);
  }

  /**
   * Throws RuntimeException when a known layout's view has no tag, and IllegalArgumentException
   * when the tag is not the one string its case accepts. It returns null only for a layoutId
   * absent from layoutKeys. Example: activity_about's layoutId gives 1, and a view tagged
   * "layout/activity_about_0" yields an AboutBinding, while any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Missing keys read as 0, so an unregistered layoutId skips the tag check entirely and falls
    // through to null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unregistered layouts may be untagged.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), so a tag of any other type or value is
      // rejected without a cast, and the exception message includes the received tag.
      switch(localizedLayoutId) {
        // activity_about is built as AboutBinding; the class names in this switch do not all
        // follow the layout names, so trace a layout through its case rather than by name.
        case  1: {
          if("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_app_guide_0".equals(tag)) {
            return new ActivityAppGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_guide is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_device_detail_0".equals(tag)) {
            // activity_device_detail binds to DeviceDetailBinding. Do not confuse it with
            // ScanResultBindingImpl, which case 14 uses for activity_scan_result.
            return new DeviceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        // Value 4 in layoutKeys lands here: activity_fast_animation is bound by WidgetBinding, a
        // class named unlike its layout.
        case  4: {
          if("layout/activity_fast_animation_0".equals(tag)) {
            return new WidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_animation is invalid. Received: " + tag);
        }
        // activity_fragment maps to PasswordBinding and, in the next case, activity_help maps to
        // ContainerBinding; neither name follows its layout.
        case  5: {
          if("layout/activity_fragment_0".equals(tag)) {
            return new PasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_help_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Cases 7 to 13 use binding classes named after their layouts, such as HistoryBinding,
        // MainBinding and ActivityPingBinding, with LockScreenBinding for activity_lock_screen.
        case  7: {
          if("layout/activity_history_0".equals(tag)) {
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_history_detail_0".equals(tag)) {
            return new HistoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_lock_screen_0".equals(tag)) {
            return new LockScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_ping_0".equals(tag)) {
            return new ActivityPingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_scan_animation_0".equals(tag)) {
            return new ActivityScanAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_animation is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_scan_result_0".equals(tag)) {
            // activity_scan_result binds to ScanResultBindingImpl, not to the class used for
            // activity_device_detail.
            return new ScanResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        // activity_setting is bound by SettingsBindingImpl; cases 14 to 21 and case 35 construct
        // Impl classes, and every other case a plain Binding class.
        case  15: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_signal_0".equals(tag)) {
            return new SignalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_wake_on_lan is bound by WakeHistoryBindingImpl; the two wake_on_lan layouts do
        // not share a binding class.
        case  18: {
          if("layout/activity_wake_on_lan_0".equals(tag)) {
            return new WakeHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wake_on_lan is invalid. Received: " + tag);
        }
        // activity_whois uses WhoisContainerBindingImpl, distinct from FragmentWhoisBinding for
        // fragment_whois in case 29.
        case  19: {
          if("layout/activity_whois_0".equals(tag)) {
            return new WhoisContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_whois is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_wifi_info_0".equals(tag)) {
            return new WifiInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
        }
        // Dialog layouts, cases 21 to 24: dialog_js_http_auth builds LoginBindingImpl,
        // dialog_js_prompt PromptEditBinding, dialog_ping_setting PingSettingsBinding and
        // dialog_wake_on_lan HostInputBinding.
        case  21: {
          if("layout/dialog_js_http_auth_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_js_http_auth is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/dialog_js_prompt_0".equals(tag)) {
            return new PromptEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_js_prompt is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/dialog_ping_setting_0".equals(tag)) {
            return new PingSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ping_setting is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/dialog_wake_on_lan_0".equals(tag)) {
            return new HostInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wake_on_lan is invalid. Received: " + tag);
        }
        // Fragment layouts, cases 25 to 29: fragment_device_list builds DeviceFragmentBinding,
        // fragment_main DashboardBinding and fragment_router WebFailBinding, while fragment_tools
        // and fragment_whois follow their names.
        case  25: {
          if("layout/fragment_device_list_0".equals(tag)) {
            return new DeviceFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/fragment_main_0".equals(tag)) {
            return new DashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/fragment_router_0".equals(tag)) {
            return new WebFailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/fragment_tools_0".equals(tag)) {
            return new ToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/fragment_whois_0".equals(tag)) {
            return new FragmentWhoisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whois is invalid. Received: " + tag);
        }
        // include_lock_screen_layout gets its own binding, separate from LockScreenBinding in case
        // 9.
        case  30: {
          if("layout/include_lock_screen_layout_0".equals(tag)) {
            return new IncludeLockScreenLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_lock_screen_layout is invalid. Received: " + tag);
        }
        // Cases 31 to 37 build classes named after their layouts.
        case  31: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_device_list_tittle_0".equals(tag)) {
            return new ItemDeviceListTittleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list_tittle is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/view_more_tools_0".equals(tag)) {
            return new ViewMoreToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_more_tools is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/view_ping_item_0".equals(tag)) {
            return new ViewPingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ping_item is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/view_title_0".equals(tag)) {
            // view_title binds to ViewTitleBindingImpl.
            return new ViewTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/view_wol_item_0".equals(tag)) {
            return new ViewWolItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_wol_item is invalid. Received: " + tag);
        }
        // Highest number in layoutKeys; a new layout would take 38 and need a case after this one.
        case  37: {
          if("layout/wifi_device_count_layout_0".equals(tag)) {
            return new WifiDeviceCountLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_device_count_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from layoutKeys, since every number from 1 to 37 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Multi-view variant: returns null for a null or empty array and throws when a registered
   * layout's first view has no tag. It has no switch, so it returns null for every other input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch: a tag string maps to its layoutId. Null and unknown tags both give 0;
   * for example, "layout/activity_main_0" returns activity_main's id and "layout/activity_main_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // get returns null for a missing key, so the null check must come before unboxing to int.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id, so 1 yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIds.brNames.get(localId);
  }

  /**
   * Returns a new list on each call, holding the base adapters mapper and the mappers of two other
   * packages; the capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evretor.analyzer.DataBinderMapperImpl());
    result.add(new com.melnovio.test.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the tag table is built on first use of LayoutIds, which happens in getLayoutId, not
   * when the outer class loads.
   */
  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(37);
    static {
      // Each tag string here must equal the one the matching switch case compares against, or
      // getLayoutId and getDataBinder disagree about that layout.
      layoutIdsByTag.put("layout/activity_about_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_about);
      layoutIdsByTag.put("layout/activity_app_guide_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_app_guide);
      layoutIdsByTag.put("layout/activity_device_detail_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_device_detail);
      layoutIdsByTag.put("layout/activity_fast_animation_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_fast_animation);
      layoutIdsByTag.put("layout/activity_fragment_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_fragment);
      layoutIdsByTag.put("layout/activity_help_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_help);
      layoutIdsByTag.put("layout/activity_history_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_history);
      layoutIdsByTag.put("layout/activity_history_detail_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_history_detail);
      layoutIdsByTag.put("layout/activity_lock_screen_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_lock_screen);
      layoutIdsByTag.put("layout/activity_main_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_ping_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_ping);
      layoutIdsByTag.put("layout/activity_privacy_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_privacy);
      layoutIdsByTag.put("layout/activity_scan_animation_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_scan_animation);
      layoutIdsByTag.put("layout/activity_scan_result_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_scan_result);
      layoutIdsByTag.put("layout/activity_setting_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_signal_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_signal);
      layoutIdsByTag.put("layout/activity_splash_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_wake_on_lan_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_wake_on_lan);
      layoutIdsByTag.put("layout/activity_whois_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_whois);
      layoutIdsByTag.put("layout/activity_wifi_info_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.activity_wifi_info);
      layoutIdsByTag.put("layout/dialog_js_http_auth_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.dialog_js_http_auth);
      layoutIdsByTag.put("layout/dialog_js_prompt_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.dialog_js_prompt);
      layoutIdsByTag.put("layout/dialog_ping_setting_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.dialog_ping_setting);
      layoutIdsByTag.put("layout/dialog_wake_on_lan_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.dialog_wake_on_lan);
      layoutIdsByTag.put("layout/fragment_device_list_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_device_list);
      layoutIdsByTag.put("layout/fragment_main_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_main);
      layoutIdsByTag.put("layout/fragment_router_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_router);
      layoutIdsByTag.put("layout/fragment_tools_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_tools);
      layoutIdsByTag.put("layout/fragment_whois_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.fragment_whois);
      layoutIdsByTag.put("layout/include_lock_screen_layout_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.include_lock_screen_layout);
      layoutIdsByTag.put("layout/item_device_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.item_device);
      layoutIdsByTag.put("layout/item_device_list_tittle_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.item_device_list_tittle);
      layoutIdsByTag.put("layout/view_more_tools_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.view_more_tools);
      layoutIdsByTag.put("layout/view_ping_item_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.view_ping_item);
      layoutIdsByTag.put("layout/view_title_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.view_title);
      layoutIdsByTag.put("layout/view_wol_item_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.view_wol_item);
      layoutIdsByTag.put("layout/wifi_device_count_layout_0", com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.wifi_device_count_layout);
    }
  }

  /**
   * Nested like LayoutIds, so the name table is filled on the first call of convertBrIdToString.
   * The capacity of 2 is only an initial size, and one entry is present.
   */
  private static class BrIds {
    static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
      brNames.put(0, "_all");
    }
  }
}
