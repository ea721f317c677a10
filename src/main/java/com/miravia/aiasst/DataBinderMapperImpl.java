/*
 * Maps inflated layouts to their data-binding classes for the data binding library. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch in getDataBinder then checks the root view's tag and builds the matching binding.
 * TagLayoutIds runs the reverse way, from tag string to layout id, for getLayoutId. InnerBrLookup
 * turns BR ids back into variable names, and collectDependencies hands over two further mappers.
 * All tables are filled in static initializers, so the separate listings of the 26 layouts must be
 * kept in step by hand.
 */
package com.miravia.aiasst;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.AppUpdateBinding;
import app.databinding.ChatMainBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatMessageTimeBinding;
import app.databinding.ChatRoleBinding;
import app.databinding.ChildItemBindingImpl;
import app.databinding.CreationTypeBinding;
import app.databinding.EmptyBinding;
import app.databinding.LoadingBinding;
import app.databinding.LoadingFailBinding;
import app.databinding.LoginBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MainTabsBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.StatusBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TipPopupBinding;
import app.databinding.UserProfileBinding;
import app.databinding.DialogBuyVipBinding;
import app.databinding.VipBindingImpl;
import app.databinding.VipListBinding;
import app.databinding.VipProductBindingImpl;
import app.databinding.YesNoDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 26 and serve only as switch keys. 0 is left free because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder takes to mean an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_DIALOGAGREETERMS = 2;

  private static final int LAYOUT_DIALOGALERT = 3;

  private static final int LAYOUT_DIALOGBUYVIP = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  private static final int LAYOUT_DIALOGUPDATEAPP = 6;

  private static final int LAYOUT_FRAGMENTABOUTUS = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTMAIN = 9;

  private static final int LAYOUT_FRAGMENTMAINCREATION = 10;

  private static final int LAYOUT_FRAGMENTMAINHOME = 11;

  private static final int LAYOUT_FRAGMENTMAINMY = 12;

  private static final int LAYOUT_FRAGMENTSTARTPAGE = 13;

  private static final int LAYOUT_FRAGMENTUSERINFO = 14;

  private static final int LAYOUT_FRAGMENTVIP = 15;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 16;

  private static final int LAYOUT_ITEMCHATASSISTANTMESSAGE = 17;

  private static final int LAYOUT_ITEMCHATASSISTANTTYPE = 18;

  private static final int LAYOUT_ITEMCHATDATE = 19;

  private static final int LAYOUT_ITEMCHATUSERMESSAGE = 20;

  private static final int LAYOUT_ITEMCREATIONTYPE = 21;

  private static final int LAYOUT_ITEMVIPPRODUCT = 22;

  private static final int LAYOUT_LAYOUTCHATMESSAGETIME = 23;

  private static final int LAYOUT_LAYOUTSTATE = 24;

  private static final int LAYOUT_LAYOUTTOAST = 25;

  private static final int LAYOUT_PWCHATASSISTANTTYPE = 26;

  /**
   * Maps an R.layout id to its local constant; capacity 26 matches the puts below, one per
   * constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs a layout with the constant of the same name. A layout missing here is treated
    // as unknown even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agree_terms, LAYOUT_DIALOGAGREETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_vip, LAYOUT_DIALOGBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_creation, LAYOUT_FRAGMENTMAINCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_my, LAYOUT_FRAGMENTMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_page, LAYOUT_FRAGMENTSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_assistant_message, LAYOUT_ITEMCHATASSISTANTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_assistant_type, LAYOUT_ITEMCHATASSISTANTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_date, LAYOUT_ITEMCHATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_user_message, LAYOUT_ITEMCHATUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_type, LAYOUT_ITEMCREATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_product, LAYOUT_ITEMVIPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_time, LAYOUT_LAYOUTCHATMESSAGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state, LAYOUT_LAYOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pw_chat_assistant_type, LAYOUT_PWCHATASSISTANTTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_loading gives 5 and goes on to the switch, while a layout id not
    // listed here gives the default 0 and skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, not the id, decides whether the binding can be built. A view with no tag is
      // rejected with an exception rather than answered with null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must equal exactly layout/<layout name>_0, and
        // then that layout's binding class is built on the view. Any other tag throws
        // IllegalArgumentException with the received tag in the message.
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new MainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names, so the case label, not the
        // class, tells which layout a binding serves.
        case  LAYOUT_DIALOGAGREETERMS: {
          if ("layout/dialog_agree_terms_0".equals(tag)) {
            return new YesNoDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_agree_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new AlertDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        // The tag is checked against this case's own layout. A view tagged layout/dialog_alert_0
        // that is passed with the dialog_buy_vip id lands here and throws, even though that tag is
        // valid in another case.
        case  LAYOUT_DIALOGBUYVIP: {
          if ("layout/dialog_buy_vip_0".equals(tag)) {
            return new DialogBuyVipBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // A tag for the right layout with another suffix, such as layout/dialog_update_app_1,
        // fails the equals check and throws, since only the _0 form is accepted.
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new AppUpdateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutUsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new MainTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCREATION: {
          if ("layout/fragment_main_creation_0".equals(tag)) {
            return new VipListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_creation is invalid. Received: " + tag);
        }
        // The comparison calls the literal's equals, so it is case-sensitive and needs a String
        // with exactly this text. A tag object that is not a String never matches and throws.
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new ChatMainBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMY: {
          if ("layout/fragment_main_my_0".equals(tag)) {
            return new UserProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTPAGE: {
          if ("layout/fragment_start_page_0".equals(tag)) {
            return new SplashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_start_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new ProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new VipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new StatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // The four item_chat_* cases each build a different binding class. None falls through,
        // since every case either returns or throws.
        case  LAYOUT_ITEMCHATASSISTANTMESSAGE: {
          if ("layout/item_chat_assistant_message_0".equals(tag)) {
            return new ChatMessageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_chat_assistant_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATASSISTANTTYPE: {
          if ("layout/item_chat_assistant_type_0".equals(tag)) {
            return new ChatRoleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_chat_assistant_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATDATE: {
          if ("layout/item_chat_date_0".equals(tag)) {
            return new EmptyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_chat_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATUSERMESSAGE: {
          if ("layout/item_chat_user_message_0".equals(tag)) {
            return new ChatMessageTimeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_chat_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATIONTYPE: {
          if ("layout/item_creation_type_0".equals(tag)) {
            return new CreationTypeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_creation_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPRODUCT: {
          if ("layout/item_vip_product_0".equals(tag)) {
            return new VipProductBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_product is invalid. Received: " + tag);
        }
        // layout_chat_message_time is built as ChildItemBindingImpl, while item_chat_user_message
        // above uses ChatMessageTimeBinding, so go by the case label when changing either.
        case  LAYOUT_LAYOUTCHATMESSAGETIME: {
          if ("layout/layout_chat_message_time_0".equals(tag)) {
            return new ChildItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_chat_message_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATE: {
          if ("layout/layout_state_0".equals(tag)) {
            return new LoadingFailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOAST: {
          if ("layout/layout_toast_0".equals(tag)) {
            return new TextItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
        // This is the last of the 26 cases. A new layout needs a constant, a lookup put, a case
        // here and a TagLayoutIds entry; without them it is either treated as unknown or rejected.
        case  LAYOUT_PWCHATASSISTANTTYPE: {
          if ("layout/pw_chat_assistant_type_0".equals(tag)) {
            return new TipPopupBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pw_chat_assistant_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the layouts listed
    // here, so null reports the layout as not handled.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root view whose tag could be checked, so it returns null before any
    // lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a listed layout whose first view has no tag
      // throws, as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a valid resource id, so callers can test
    // for 0.
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_vip_0 yields R.layout.fragment_vip, while layout/fragment_vip_1 has
    // no entry and yields 0.
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name of a BR id, or null for an id this mapper does not know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the base adapters mapper is listed first, then the
    // one from the collection package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivavik.fast.collection.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to variable name, in the order of com.miravia.aiasst.BR.
   */
  private static final class InnerBrLookup {
    /**
     * Capacity 13 equals the number of puts below, one per BR field listed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.aboutUs, "aboutUs");
      sKeys.put(BR.chatMessage, "chatMessage");
      sKeys.put(BR.chatRole, "chatRole");
      sKeys.put(BR.childItem, "childItem");
      sKeys.put(BR.creationType, "creationType");
      sKeys.put(BR.mainViewModel, "mainViewModel");
      sKeys.put(BR.product, "product");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.update, "update");
      sKeys.put(BR.userViewModel, "userViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  public static final class TagLayoutIds {
    /**
     * Keys must be the very strings that the getDataBinder cases compare against. If one drifted,
     * getLayoutId would still find the layout while getDataBinder threw for the same tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(26);

    static {
      // Filled once when the class is first used. Each tag maps to the layout of the same name,
      // the inverse of the tags checked in the switch.
      tagToLayoutId.put("layout/activity_container_0", R.layout.activity_container);
      tagToLayoutId.put("layout/dialog_agree_terms_0", R.layout.dialog_agree_terms);
      tagToLayoutId.put("layout/dialog_alert_0", R.layout.dialog_alert);
      tagToLayoutId.put("layout/dialog_buy_vip_0", R.layout.dialog_buy_vip);
      tagToLayoutId.put("layout/dialog_loading_0", R.layout.dialog_loading);
      tagToLayoutId.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      tagToLayoutId.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      tagToLayoutId.put("layout/fragment_login_0", R.layout.fragment_login);
      tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
      tagToLayoutId.put("layout/fragment_main_creation_0", R.layout.fragment_main_creation);
      tagToLayoutId.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      tagToLayoutId.put("layout/fragment_main_my_0", R.layout.fragment_main_my);
      tagToLayoutId.put("layout/fragment_start_page_0", R.layout.fragment_start_page);
      tagToLayoutId.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      tagToLayoutId.put("layout/fragment_vip_0", R.layout.fragment_vip);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/item_chat_assistant_message_0", R.layout.item_chat_assistant_message);
      tagToLayoutId.put("layout/item_chat_assistant_type_0", R.layout.item_chat_assistant_type);
      tagToLayoutId.put("layout/item_chat_date_0", R.layout.item_chat_date);
      tagToLayoutId.put("layout/item_chat_user_message_0", R.layout.item_chat_user_message);
      tagToLayoutId.put("layout/item_creation_type_0", R.layout.item_creation_type);
      tagToLayoutId.put("layout/item_vip_product_0", R.layout.item_vip_product);
      tagToLayoutId.put("layout/layout_chat_message_time_0", R.layout.layout_chat_message_time);
      tagToLayoutId.put("layout/layout_state_0", R.layout.layout_state);
      tagToLayoutId.put("layout/layout_toast_0", R.layout.layout_toast);
      tagToLayoutId.put("layout/pw_chat_assistant_type_0", R.layout.pw_chat_assistant_type);
    }
  }
}
