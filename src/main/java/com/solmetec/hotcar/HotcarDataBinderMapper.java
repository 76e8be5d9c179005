/*
 * Maps Android layout resource ids to the data-binding object for a view inflated from that
 * layout. getDataBinder first turns the resource id into a small local index through layoutIds. It
 * then checks that the view's tag names the expected layout before building the binding class for
 * that index. getLayoutId goes the other way, from a tag string back to a resource id through
 * LayoutTags, so the two tables and the switch must stay in step: each of the 24 layouts has one
 * entry in layoutIds, one tag in LayoutTags and one case in the switch. collectDependencies gives
 * the framework one further mapper from the base adapters library to consult as well.
 */
package com.solmetec.hotcar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.solmetec.hotcar.binding.ActivityAuthBindingImpl;
import com.solmetec.hotcar.binding.ActivityBindPhoneBindingImpl;
import com.solmetec.hotcar.binding.ActivityCarsDetailBindingImpl;
import com.solmetec.hotcar.binding.ActivityWebBindingImpl;
import com.solmetec.hotcar.binding.FragmentMainHomeBindingImpl;
import com.solmetec.hotcar.binding.FragmentMainHotSelBindingImpl;
import com.solmetec.hotcar.binding.FragmentMainPersonBindingImpl;
import com.solmetec.hotcar.binding.FragmentSearchMainBindingImpl;
import com.solmetec.hotcar.binding.FragmentSearchResultBindingImpl;
import com.solmetec.hotcar.binding.HomeListBindingImpl;
import com.solmetec.hotcar.binding.InfoBindingImpl;
import com.solmetec.hotcar.binding.LoginBindingImpl;
import com.solmetec.hotcar.binding.MainBindingImpl;
import com.solmetec.hotcar.binding.MessageBindingImpl;
import com.solmetec.hotcar.binding.PersonListBindingImpl;
import com.solmetec.hotcar.binding.ProfileBinding;
import com.solmetec.hotcar.binding.SearchBindingImpl;
import com.solmetec.hotcar.binding.SettingBindingImpl;
import com.solmetec.hotcar.binding.SingleHomeListBindingImpl;
import com.solmetec.hotcar.binding.SplashBindingImpl;
import com.solmetec.hotcar.binding.TitleSaveBindingImpl;

import java.util.HashMap;
import java.util.List;

/**
 * The framework calls this mapper with a resource id or a tag. It returns null for a layout it
 * does not know, which lets another mapper handle that layout.
 */
public class HotcarDataBinderMapper extends DataBinderMapper {
    /**
     * Local indices run from 1 to 24 with no gaps. They start at 1 because SparseIntArray.get
     * returns 0 for a missing key, so 0 has to stay free to mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYACCOUNT = 1;
    private static final int LAYOUT_ACTIVITYAUTH = 2;
    private static final int LAYOUT_ACTIVITYBINDPHONE = 3;
    private static final int LAYOUT_ACTIVITYCARSDETAIL = 4;
    private static final int LAYOUT_ACTIVITYCITYSEL = 5;
    private static final int LAYOUT_ACTIVITYCOMMENT = 6;
    private static final int LAYOUT_ACTIVITYHOMELIST = 7;
    private static final int LAYOUT_ACTIVITYINFO = 8;
    private static final int LAYOUT_ACTIVITYINFOCHANGE = 9;
    private static final int LAYOUT_ACTIVITYLOGIN = 10;
    private static final int LAYOUT_ACTIVITYMAIN = 11;
    private static final int LAYOUT_ACTIVITYMESSAGE = 12;
    private static final int LAYOUT_ACTIVITYPERSONDETAIL = 13;
    private static final int LAYOUT_ACTIVITYPERSONLIST = 14;
    private static final int LAYOUT_ACTIVITYSEARCH = 15;
    private static final int LAYOUT_ACTIVITYSETTING = 16;
    private static final int LAYOUT_ACTIVITYSINGLEHOMELIST = 17;
    private static final int LAYOUT_ACTIVITYSPLASH = 18;
    private static final int LAYOUT_ACTIVITYWEB = 19;
    private static final int LAYOUT_FRAGMENTMAINHOME = 20;
    private static final int LAYOUT_FRAGMENTMAINHOTSEL = 21;
    private static final int LAYOUT_FRAGMENTMAINPERSON = 22;
    private static final int LAYOUT_FRAGMENTSEARCHMAIN = 23;
    private static final int LAYOUT_FRAGMENTSEARCHRESULT = 24;

    /**
     * The capacity of 24 matches the number of entries put in the static block below, so the array
     * need not grow while it is filled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // The keys are R.layout values, which the switch cannot use directly as case labels here.
        // This block turns each one into a constant local index; for example,
        // R.layout.activity_auth maps to 2, which selects the LAYOUT_ACTIVITYAUTH case.
        layoutIds.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        layoutIds.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        layoutIds.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        layoutIds.put(R.layout.activity_cars_detail, LAYOUT_ACTIVITYCARSDETAIL);
        layoutIds.put(R.layout.activity_city_sel, LAYOUT_ACTIVITYCITYSEL);
        layoutIds.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
        layoutIds.put(R.layout.activity_home_list, LAYOUT_ACTIVITYHOMELIST);
        layoutIds.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        layoutIds.put(R.layout.activity_info_change, LAYOUT_ACTIVITYINFOCHANGE);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        layoutIds.put(R.layout.activity_person_detail, LAYOUT_ACTIVITYPERSONDETAIL);
        layoutIds.put(R.layout.activity_person_list, LAYOUT_ACTIVITYPERSONLIST);
        layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIds.put(R.layout.activity_single_home_list, LAYOUT_ACTIVITYSINGLEHOMELIST);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        layoutIds.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
        layoutIds.put(R.layout.fragment_main_hot_sel, LAYOUT_FRAGMENTMAINHOTSEL);
        layoutIds.put(R.layout.fragment_main_person, LAYOUT_FRAGMENTMAINPERSON);
        layoutIds.put(R.layout.fragment_search_main, LAYOUT_FRAGMENTSEARCHMAIN);
        layoutIds.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown resource id yields 0, so the whole lookup is skipped and the method falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of ours. A view from an
            // unrelated layout therefore returns null even when it has no tag, instead of
            // throwing.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked against the expected
            // string, so it fails hard rather than binding a view of unknown shape.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case does two things. If the tag equals that layout's tag string, it builds the
            // binding over the view. If the tag is anything else, it throws
            // IllegalArgumentException with the tag it received. A tag is never skipped or left
            // unmatched once the layout id is known.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACCOUNT: {
                    // The literal comes first in equals, so a non-String tag is compared safely.
                    // For example, a tag of Integer 5 simply fails the match and reaches the throw
                    // below.
                    if ("layout/activity_account_0".equals(tag)) {
                        return new com.solmetec.hotcar.binding.TitleRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUTH: {
                    if ("layout/activity_auth_0".equals(tag)) {
                        return new ActivityAuthBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBINDPHONE: {
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARSDETAIL: {
                    if ("layout/activity_cars_detail_0".equals(tag)) {
                        return new ActivityCarsDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cars_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCITYSEL: {
                    if ("layout/activity_city_sel_0".equals(tag)) {
                        return new com.solmetec.hotcar.binding.CitySelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_city_sel is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMENT: {
                    if ("layout/activity_comment_0".equals(tag)) {
                        return new com.solmetec.hotcar.binding.CommentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMELIST: {
                    if ("layout/activity_home_list_0".equals(tag)) {
                        return new HomeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFO: {
                    if ("layout/activity_info_0".equals(tag)) {
                        return new InfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFOCHANGE: {
                    if ("layout/activity_info_change_0".equals(tag)) {
                        return new TitleSaveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info_change is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGE: {
                    if ("layout/activity_message_0".equals(tag)) {
                        return new MessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERSONDETAIL: {
                    if ("layout/activity_person_detail_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_person_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERSONLIST: {
                    if ("layout/activity_person_list_0".equals(tag)) {
                        return new PersonListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_person_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSINGLEHOMELIST: {
                    if ("layout/activity_single_home_list_0".equals(tag)) {
                        return new SingleHomeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_single_home_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINHOME: {
                    if ("layout/fragment_main_home_0".equals(tag)) {
                        return new FragmentMainHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINHOTSEL: {
                    if ("layout/fragment_main_hot_sel_0".equals(tag)) {
                        return new FragmentMainHotSelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_hot_sel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINPERSON: {
                    if ("layout/fragment_main_person_0".equals(tag)) {
                        return new FragmentMainPersonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_person is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHMAIN: {
                    if ("layout/fragment_search_main_0".equals(tag)) {
                        return new FragmentSearchMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHRESULT: {
                    if ("layout/fragment_search_result_0".equals(tag)) {
                        return new FragmentSearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when the resource id is not in layoutIds, since every case either
        // returns or throws.
        return null;
    }

    /**
     * This overload binds a layout whose root is a group of views rather than one view. It reads
     * the tag from the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup. This also keeps views[0] below
        // from failing on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same index lookup is used as in the single-view overload, and 0 again means the
        // layout is not known here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // As in the single-view overload, a known layout whose first view has no tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There are no cases, so once the tag check passes, control leaves the switch and the
            // method returns null for every known layout.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * This reverses the tag check in getDataBinder. It turns a tag string such as
     * "layout/activity_web_0" into R.layout.activity_web.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map is touched. 0 is the same value returned
        // for an unknown tag, so callers test a single value for "no layout".
        if (tag == null) {
            return 0;
        }
        // The result is boxed as Integer so that a missing key comes back as null and can be told
        // apart from a stored id before unboxing. Unboxing null directly would throw a
        // NullPointerException.
        Integer layoutId = LayoutTags.layoutTagIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    /**
     * This resolves a binding-variable id to its name through KeyNames. Only id 0 has an entry, so
     * any other id yields null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localizationEntryId) {
        return KeyNames.idToKeyNames.get(localizationEntryId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, so the initial capacity is 1.
        final java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * This holder class is initialised the first time convertBrIdToString touches idToKeyNames,
     * not when the outer class loads.
     */
    private static class KeyNames {
        static final SparseArray<String> idToKeyNames = new SparseArray<String>(2);
        static {
            // Id 0 is named "_all", the only variable name this mapper can report.
            idToKeyNames.put(0, "_all");
        }
    }

    /**
     * This holder is loaded only on the first getLayoutId call, so a caller that only binds views
     * never builds this map.
     */
    private static class LayoutTags {
        /**
         * Each key is the exact tag string that getDataBinder compares against. A tag added or
         * renamed here has to change in the matching switch case too, or getLayoutId and
         * getDataBinder will disagree about the same view.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(24);
        static {
            layoutTagIds.put("layout/activity_account_0", R.layout.activity_account);
            layoutTagIds.put("layout/activity_auth_0", R.layout.activity_auth);
            layoutTagIds.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            layoutTagIds.put("layout/activity_cars_detail_0", R.layout.activity_cars_detail);
            layoutTagIds.put("layout/activity_city_sel_0", R.layout.activity_city_sel);
            layoutTagIds.put("layout/activity_comment_0", R.layout.activity_comment);
            layoutTagIds.put("layout/activity_home_list_0", R.layout.activity_home_list);
            layoutTagIds.put("layout/activity_info_0", R.layout.activity_info);
            layoutTagIds.put("layout/activity_info_change_0", R.layout.activity_info_change);
            layoutTagIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutTagIds.put("layout/activity_message_0", R.layout.activity_message);
            layoutTagIds.put("layout/activity_person_detail_0", R.layout.activity_person_detail);
            layoutTagIds.put("layout/activity_person_list_0", R.layout.activity_person_list);
            layoutTagIds.put("layout/activity_search_0", R.layout.activity_search);
            layoutTagIds.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutTagIds.put("layout/activity_single_home_list_0", R.layout.activity_single_home_list);
            layoutTagIds.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutTagIds.put("layout/activity_web_0", R.layout.activity_web);
            layoutTagIds.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
            layoutTagIds.put("layout/fragment_main_hot_sel_0", R.layout.fragment_main_hot_sel);
            layoutTagIds.put("layout/fragment_main_person_0", R.layout.fragment_main_person);
            layoutTagIds.put("layout/fragment_search_main_0", R.layout.fragment_search_main);
            layoutTagIds.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
        }
    }
}
