/*
 * Connects the app's layout resources to their binding classes for the androidx data binding
 * library. A static SparseIntArray turns each R.layout id into a private constant from 1 to 71.
 * getDataBinder switches on that constant, checks the root view's tag against the layout's
 * expected tag string, and builds the matching BindingImpl. getLayoutId runs the reverse path from
 * tag string to R.layout id, convertBrIdToString names binding-variable ids, and
 * collectDependencies adds the base adapters mapper. All tables are filled once in static
 * initializers and are only read afterwards, so the methods share no mutable state and need no
 * particular call order.
 */
package ru.calnelor.myhomeland;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calnelor.myhomeland.databinding.ActivityAuthBindingImpl;
import ru.calnelor.myhomeland.databinding.ActivityImageFullscreenBindingImpl;
import ru.calnelor.myhomeland.databinding.ActivityMainBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogFragmentAcceptRouteBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogFragmentAuthBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogFragmentMapBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogFragmentNewRouteBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogMapRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.DialogTopMessageBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentAddPlaceToRouteBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentAddScheduleBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentCompilationBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentCompilationDescriptionBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentEditRouteBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentEventBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentEventDescriptionBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentMapBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentMapEventBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentMapMarkerBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentMapMarkerRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentNewPlaceBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailCommentBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailInfoBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailMapBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlaceDetailPhotoBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentPlacesForRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileFavoriteBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionAddedBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionConsiderationBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionRejectedBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRatingBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRegionBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRouteInfoBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRouteListBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRoutesMapBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRoutesOnMapBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentRoutesPlaceInfoBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentStartingPointSearchBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentWelcomeItemBindingImpl;
import ru.calnelor.myhomeland.databinding.FragmentWelcomeScreenBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemAddPlaceToRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemCategoryBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemCategoryMinBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemCommentBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemCompilationBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemEventBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemMarkerDescriptionBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemMyRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemNewPlacePhotoBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemNewPlaceVideoBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPhotoBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceConsideredBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceInRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceRejectedBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceRouteInfoBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceRoutesBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemPlaceRoutesSearchBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemRegionBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemRegionMinBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemScheduleBindingImpl;
import ru.calnelor.myhomeland.databinding.ItemVideoBindingImpl;
import ru.calnelor.myhomeland.databinding.LogoActivityBindingImpl;
import ru.calnelor.myhomeland.databinding.LogoBindingImpl;
import ru.calnelor.myhomeland.databinding.RatingDialogBindingImpl;
import ru.calnelor.myhomeland.databinding.SupportDialogBindingImpl;
import ru.calnelor.myhomeland.databinding.TimePickerDialogBindingImpl;
import ru.calnelor.myhomeland.databinding.ToolbarLayoutBindingImpl;

/**
 * Implements the mapper contract with three lookups: layout id to binding object, tag string to
 * layout id, and variable id to name. Each lookup answers with null or 0 when a key is not
 * registered here rather than throwing. The exception is a registered layout whose view arrives
 * with a missing or mismatched tag, which throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout constants start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts". No constant may therefore be 0
   * or negative. The values only need to be distinct and positive; they follow the alphabetical
   * order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYIMAGEFULLSCREEN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_DIALOGFRAGMENTACCEPTROUTE = 4;

  private static final int LAYOUT_DIALOGFRAGMENTAUTH = 5;

  private static final int LAYOUT_DIALOGFRAGMENTMAP = 6;

  private static final int LAYOUT_DIALOGFRAGMENTNEWROUTE = 7;

  private static final int LAYOUT_DIALOGMAPROUTES = 8;

  private static final int LAYOUT_DIALOGTOPMESSAGE = 9;

  private static final int LAYOUT_FRAGMENTADDPLACETOROUTE = 10;

  private static final int LAYOUT_FRAGMENTADDSCHEDULE = 11;

  private static final int LAYOUT_FRAGMENTCOMPILATION = 12;

  private static final int LAYOUT_FRAGMENTCOMPILATIONDESCRIPTION = 13;

  private static final int LAYOUT_FRAGMENTEDITROUTE = 14;

  private static final int LAYOUT_FRAGMENTEVENT = 15;

  private static final int LAYOUT_FRAGMENTEVENTDESCRIPTION = 16;

  private static final int LAYOUT_FRAGMENTMAP = 17;

  private static final int LAYOUT_FRAGMENTMAPEVENT = 18;

  private static final int LAYOUT_FRAGMENTMAPMARKER = 19;

  private static final int LAYOUT_FRAGMENTMAPMARKERROUTES = 20;

  private static final int LAYOUT_FRAGMENTNEWPLACE = 21;

  private static final int LAYOUT_FRAGMENTPLACEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTPLACEDETAILCOMMENT = 23;

  private static final int LAYOUT_FRAGMENTPLACEDETAILINFO = 24;

  private static final int LAYOUT_FRAGMENTPLACEDETAILMAP = 25;

  private static final int LAYOUT_FRAGMENTPLACEDETAILPHOTO = 26;

  private static final int LAYOUT_FRAGMENTPLACESFORROUTES = 27;

  private static final int LAYOUT_FRAGMENTPROFILE = 28;

  private static final int LAYOUT_FRAGMENTPROFILEFAVORITE = 29;

  private static final int LAYOUT_FRAGMENTPROFILESUGGESTION = 30;

  private static final int LAYOUT_FRAGMENTPROFILESUGGESTIONADDED = 31;

  private static final int LAYOUT_FRAGMENTPROFILESUGGESTIONCONSIDERATION = 32;

  private static final int LAYOUT_FRAGMENTPROFILESUGGESTIONREJECTED = 33;

  private static final int LAYOUT_FRAGMENTRATING = 34;

  private static final int LAYOUT_FRAGMENTREGION = 35;

  private static final int LAYOUT_FRAGMENTROUTEINFO = 36;

  private static final int LAYOUT_FRAGMENTROUTELIST = 37;

  private static final int LAYOUT_FRAGMENTROUTESMAP = 38;

  private static final int LAYOUT_FRAGMENTROUTESONMAP = 39;

  private static final int LAYOUT_FRAGMENTROUTESPLACEINFO = 40;

  private static final int LAYOUT_FRAGMENTSTARTINGPOINTSEARCH = 41;

  private static final int LAYOUT_FRAGMENTWELCOMEITEM = 42;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 43;

  private static final int LAYOUT_ITEMADDPLACETOROUTES = 44;

  private static final int LAYOUT_ITEMCATEGORY = 45;

  private static final int LAYOUT_ITEMCATEGORYMIN = 46;

  private static final int LAYOUT_ITEMCOMMENT = 47;

  private static final int LAYOUT_ITEMCOMPILATION = 48;

  private static final int LAYOUT_ITEMEVENT = 49;

  private static final int LAYOUT_ITEMMARKERDESCRIPTION = 50;

  private static final int LAYOUT_ITEMMYROUTES = 51;

  private static final int LAYOUT_ITEMNEWPLACEPHOTO = 52;

  private static final int LAYOUT_ITEMNEWPLACEVIDEO = 53;

  private static final int LAYOUT_ITEMPHOTO = 54;

  private static final int LAYOUT_ITEMPLACE = 55;

  private static final int LAYOUT_ITEMPLACECONSIDERED = 56;

  private static final int LAYOUT_ITEMPLACEINROUTES = 57;

  private static final int LAYOUT_ITEMPLACEREJECTED = 58;

  private static final int LAYOUT_ITEMPLACEROUTEINFO = 59;

  private static final int LAYOUT_ITEMPLACEROUTES = 60;

  private static final int LAYOUT_ITEMPLACEROUTESSEARCH = 61;

  private static final int LAYOUT_ITEMREGION = 62;

  private static final int LAYOUT_ITEMREGIONMIN = 63;

  private static final int LAYOUT_ITEMSCHEDULE = 64;

  private static final int LAYOUT_ITEMVIDEO = 65;

  /**
   * LAYOUT_LOGO precedes LAYOUT_LOGOACTIVITY because "logo" sorts before "logo_activity". The two
   * layouts are separate entries with separate tags, not a prefix match.
   */
  private static final int LAYOUT_LOGO = 66;

  private static final int LAYOUT_LOGOACTIVITY = 67;

  private static final int LAYOUT_RATINGDIALOG = 68;

  private static final int LAYOUT_SUPPORTDIALOG = 69;

  private static final int LAYOUT_TIMEPICKERDIALOG = 70;

  /**
   * 71 is the highest constant and equals the number of layouts, which is why both layout tables
   * in this class are sized 71.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 71;

  /**
   * Keyed by R.layout resource id, valued by the private constants above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup over 71 entries takes at most about 7
   * comparisons, and an id that was never put comes back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each put
    // pairs a layout's resource id with its constant. The pairs must line up with the cases in
    // getDataBinder, since a constant with no case there ends in the null return instead of a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_fullscreen, LAYOUT_ACTIVITYIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_accept_route, LAYOUT_DIALOGFRAGMENTACCEPTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_auth, LAYOUT_DIALOGFRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_map, LAYOUT_DIALOGFRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_new_route, LAYOUT_DIALOGFRAGMENTNEWROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_routes, LAYOUT_DIALOGMAPROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_message, LAYOUT_DIALOGTOPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_place_to_route, LAYOUT_FRAGMENTADDPLACETOROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_schedule, LAYOUT_FRAGMENTADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compilation, LAYOUT_FRAGMENTCOMPILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compilation_description, LAYOUT_FRAGMENTCOMPILATIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_route, LAYOUT_FRAGMENTEDITROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_description, LAYOUT_FRAGMENTEVENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_event, LAYOUT_FRAGMENTMAPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_marker, LAYOUT_FRAGMENTMAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_marker_routes, LAYOUT_FRAGMENTMAPMARKERROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_place, LAYOUT_FRAGMENTNEWPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail, LAYOUT_FRAGMENTPLACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail_comment, LAYOUT_FRAGMENTPLACEDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail_info, LAYOUT_FRAGMENTPLACEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail_map, LAYOUT_FRAGMENTPLACEDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_detail_photo, LAYOUT_FRAGMENTPLACEDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_places_for_routes, LAYOUT_FRAGMENTPLACESFORROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_favorite, LAYOUT_FRAGMENTPROFILEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_suggestion, LAYOUT_FRAGMENTPROFILESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_suggestion_added, LAYOUT_FRAGMENTPROFILESUGGESTIONADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_suggestion_consideration, LAYOUT_FRAGMENTPROFILESUGGESTIONCONSIDERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_suggestion_rejected, LAYOUT_FRAGMENTPROFILESUGGESTIONREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region, LAYOUT_FRAGMENTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_info, LAYOUT_FRAGMENTROUTEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_list, LAYOUT_FRAGMENTROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routes_map, LAYOUT_FRAGMENTROUTESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routes_on_map, LAYOUT_FRAGMENTROUTESONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routes_place_info, LAYOUT_FRAGMENTROUTESPLACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_starting_point_search, LAYOUT_FRAGMENTSTARTINGPOINTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_item, LAYOUT_FRAGMENTWELCOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_screen, LAYOUT_FRAGMENTWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_place_to_routes, LAYOUT_ITEMADDPLACETOROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_min, LAYOUT_ITEMCATEGORYMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compilation, LAYOUT_ITEMCOMPILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marker_description, LAYOUT_ITEMMARKERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_routes, LAYOUT_ITEMMYROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_place_photo, LAYOUT_ITEMNEWPLACEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_place_video, LAYOUT_ITEMNEWPLACEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_considered, LAYOUT_ITEMPLACECONSIDERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_in_routes, LAYOUT_ITEMPLACEINROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_rejected, LAYOUT_ITEMPLACEREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_route_info, LAYOUT_ITEMPLACEROUTEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_routes, LAYOUT_ITEMPLACEROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_routes_search, LAYOUT_ITEMPLACEROUTESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region, LAYOUT_ITEMREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_min, LAYOUT_ITEMREGIONMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    // logo and logo_activity are distinct resources, so they get distinct keys here and neither
    // entry overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logo, LAYOUT_LOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logo_activity, LAYOUT_LOGOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_dialog, LAYOUT_SUPPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_dialog, LAYOUT_TIMEPICKERDIALOG);
    // toolbar_layout is the 71st pair; the array was created with room for at least 71 entries, so
    // these puts fill it without needing to grow it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated to a local
   * constant; an unknown id yields null without reading the view at all. For a known layout, the
   * root view's tag must be non-null and must equal that layout's tag string, otherwise an
   * exception is thrown. Example: R.layout.item_place maps to 55, the tag "layout/item_place_0"
   * matches, and a new ItemPlaceBindingImpl wrapping component and view is returned. The same view
   * tagged "layout/item_photo_0" instead raises IllegalArgumentException naming item_place.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Resource ids are sparse values. Translating them to the dense range 1..71 lets the switch
    // below use small, fixed case labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the tag read: any layout not registered here skips straight to the null return, so
    // such a view is never inspected or rejected by this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. The checks below compare it with String.equals, so a
      // tag that is not a String simply fails to match and produces the invalid-tag exception.
      final Object tag = view.getTag();
      // A null tag is rejected for every registered layout before the switch is reached. This
      // gives one generic message instead of the per-layout message used for wrong tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 71 cases either returns a binding or throws, and the lookup table only
      // yields values that have a case. Control therefore never leaves this switch normally; the
      // null return after it is reached only for unregistered ids.
      switch(localizedLayoutId) {
        // Each case body is a block with its own scope and ends in return or throw, so no case
        // falls through into the next one.
        case  LAYOUT_ACTIVITYAUTH: {
          // Calling equals on the literal rather than on the tag keeps the comparison well defined
          // for any tag type. The string is the same key registered for activity_auth in
          // InnerLayoutIdLookup, so getLayoutId and this check accept exactly the same tag.
          if ("layout/activity_auth_0".equals(tag)) {
            // A binding object is created on each call and nothing is cached, so two calls with
            // the same view produce two separate binding instances.
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEFULLSCREEN: {
          if ("layout/activity_image_fullscreen_0".equals(tag)) {
            return new ActivityImageFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTACCEPTROUTE: {
          if ("layout/dialog_fragment_accept_route_0".equals(tag)) {
            return new DialogFragmentAcceptRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_accept_route is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAUTH: {
          if ("layout/dialog_fragment_auth_0".equals(tag)) {
            return new DialogFragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMAP: {
          if ("layout/dialog_fragment_map_0".equals(tag)) {
            return new DialogFragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTNEWROUTE: {
          if ("layout/dialog_fragment_new_route_0".equals(tag)) {
            return new DialogFragmentNewRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_new_route is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPROUTES: {
          if ("layout/dialog_map_routes_0".equals(tag)) {
            return new DialogMapRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_map_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPMESSAGE: {
          if ("layout/dialog_top_message_0".equals(tag)) {
            return new DialogTopMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPLACETOROUTE: {
          if ("layout/fragment_add_place_to_route_0".equals(tag)) {
            return new FragmentAddPlaceToRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_place_to_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSCHEDULE: {
          if ("layout/fragment_add_schedule_0".equals(tag)) {
            return new FragmentAddScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPILATION: {
          if ("layout/fragment_compilation_0".equals(tag)) {
            return new FragmentCompilationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compilation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPILATIONDESCRIPTION: {
          if ("layout/fragment_compilation_description_0".equals(tag)) {
            return new FragmentCompilationDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compilation_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITROUTE: {
          if ("layout/fragment_edit_route_0".equals(tag)) {
            return new FragmentEditRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDESCRIPTION: {
          if ("layout/fragment_event_description_0".equals(tag)) {
            return new FragmentEventDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_description is invalid. Received: " + tag);
        }
        // Matching is exact. A view tagged "layout/fragment_map_event_0" does not satisfy this
        // case even though it starts with the same text; it is handled only under
        // LAYOUT_FRAGMENTMAPEVENT.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPEVENT: {
          if ("layout/fragment_map_event_0".equals(tag)) {
            return new FragmentMapEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPMARKER: {
          if ("layout/fragment_map_marker_0".equals(tag)) {
            return new FragmentMapMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPMARKERROUTES: {
          if ("layout/fragment_map_marker_routes_0".equals(tag)) {
            return new FragmentMapMarkerRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_marker_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPLACE: {
          if ("layout/fragment_new_place_0".equals(tag)) {
            return new FragmentNewPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_place is invalid. Received: " + tag);
        }
        // fragment_place_detail and its four longer-named siblings below each demand their own
        // full tag. A view tagged for a sibling, such as "layout/fragment_place_detail_info_0", is
        // rejected here with IllegalArgumentException.
        case  LAYOUT_FRAGMENTPLACEDETAIL: {
          if ("layout/fragment_place_detail_0".equals(tag)) {
            return new FragmentPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEDETAILCOMMENT: {
          if ("layout/fragment_place_detail_comment_0".equals(tag)) {
            return new FragmentPlaceDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEDETAILINFO: {
          if ("layout/fragment_place_detail_info_0".equals(tag)) {
            return new FragmentPlaceDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEDETAILMAP: {
          if ("layout/fragment_place_detail_map_0".equals(tag)) {
            return new FragmentPlaceDetailMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEDETAILPHOTO: {
          if ("layout/fragment_place_detail_photo_0".equals(tag)) {
            return new FragmentPlaceDetailPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACESFORROUTES: {
          if ("layout/fragment_places_for_routes_0".equals(tag)) {
            return new FragmentPlacesForRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places_for_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEFAVORITE: {
          if ("layout/fragment_profile_favorite_0".equals(tag)) {
            return new FragmentProfileFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_favorite is invalid. Received: " + tag);
        }
        // The base profile suggestion layout and its added, consideration and rejected variants
        // are four separate cases. Each builds a different binding class, and each accepts only
        // its own tag.
        case  LAYOUT_FRAGMENTPROFILESUGGESTION: {
          if ("layout/fragment_profile_suggestion_0".equals(tag)) {
            return new FragmentProfileSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESUGGESTIONADDED: {
          if ("layout/fragment_profile_suggestion_added_0".equals(tag)) {
            return new FragmentProfileSuggestionAddedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_suggestion_added is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESUGGESTIONCONSIDERATION: {
          if ("layout/fragment_profile_suggestion_consideration_0".equals(tag)) {
            return new FragmentProfileSuggestionConsiderationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_suggestion_consideration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESUGGESTIONREJECTED: {
          if ("layout/fragment_profile_suggestion_rejected_0".equals(tag)) {
            return new FragmentProfileSuggestionRejectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_suggestion_rejected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FragmentRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGION: {
          if ("layout/fragment_region_0".equals(tag)) {
            return new FragmentRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTEINFO: {
          if ("layout/fragment_route_info_0".equals(tag)) {
            return new FragmentRouteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTELIST: {
          if ("layout/fragment_route_list_0".equals(tag)) {
            return new FragmentRouteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESMAP: {
          if ("layout/fragment_routes_map_0".equals(tag)) {
            return new FragmentRoutesMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESONMAP: {
          if ("layout/fragment_routes_on_map_0".equals(tag)) {
            return new FragmentRoutesOnMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes_on_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESPLACEINFO: {
          if ("layout/fragment_routes_place_info_0".equals(tag)) {
            return new FragmentRoutesPlaceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes_place_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTINGPOINTSEARCH: {
          if ("layout/fragment_starting_point_search_0".equals(tag)) {
            return new FragmentStartingPointSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starting_point_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMEITEM: {
          if ("layout/fragment_welcome_item_0".equals(tag)) {
            return new FragmentWelcomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESCREEN: {
          if ("layout/fragment_welcome_screen_0".equals(tag)) {
            return new FragmentWelcomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPLACETOROUTES: {
          if ("layout/item_add_place_to_routes_0".equals(tag)) {
            return new ItemAddPlaceToRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_place_to_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYMIN: {
          if ("layout/item_category_min_0".equals(tag)) {
            return new ItemCategoryMinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_min is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPILATION: {
          if ("layout/item_compilation_0".equals(tag)) {
            return new ItemCompilationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compilation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKERDESCRIPTION: {
          if ("layout/item_marker_description_0".equals(tag)) {
            return new ItemMarkerDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_marker_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROUTES: {
          if ("layout/item_my_routes_0".equals(tag)) {
            return new ItemMyRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWPLACEPHOTO: {
          if ("layout/item_new_place_photo_0".equals(tag)) {
            return new ItemNewPlacePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_place_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWPLACEVIDEO: {
          if ("layout/item_new_place_video_0".equals(tag)) {
            return new ItemNewPlaceVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_place_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACE: {
          if ("layout/item_place_0".equals(tag)) {
            return new ItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACECONSIDERED: {
          if ("layout/item_place_considered_0".equals(tag)) {
            return new ItemPlaceConsideredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_considered is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEINROUTES: {
          if ("layout/item_place_in_routes_0".equals(tag)) {
            return new ItemPlaceInRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_in_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEREJECTED: {
          if ("layout/item_place_rejected_0".equals(tag)) {
            return new ItemPlaceRejectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_rejected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEROUTEINFO: {
          if ("layout/item_place_route_info_0".equals(tag)) {
            return new ItemPlaceRouteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_route_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEROUTES: {
          if ("layout/item_place_routes_0".equals(tag)) {
            return new ItemPlaceRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEROUTESSEARCH: {
          if ("layout/item_place_routes_search_0".equals(tag)) {
            return new ItemPlaceRoutesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_routes_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGION: {
          if ("layout/item_region_0".equals(tag)) {
            return new ItemRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGIONMIN: {
          if ("layout/item_region_min_0".equals(tag)) {
            return new ItemRegionMinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region_min is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULE: {
          if ("layout/item_schedule_0".equals(tag)) {
            return new ItemScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        // Case 66 expects exactly "layout/logo_0". A view tagged "layout/logo_activity_0" passed
        // with R.layout.logo fails here rather than being redirected to case 67.
        case  LAYOUT_LOGO: {
          if ("layout/logo_0".equals(tag)) {
            return new LogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOACTIVITY: {
          if ("layout/logo_activity_0".equals(tag)) {
            return new LogoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDIALOG: {
          if ("layout/rating_dialog_0".equals(tag)) {
            return new RatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTDIALOG: {
          if ("layout/support_dialog_0".equals(tag)) {
            return new SupportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEPICKERDIALOG: {
          if ("layout/time_picker_dialog_0".equals(tag)) {
            return new TimePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker_dialog is invalid. Received: " + tag);
        }
        // Last of the 71 cases. Like the others, it returns only on an exact tag match, so adding
        // a layout means adding a constant, a lookup pair, a case here and a tag entry in
        // InnerLayoutIdLookup together.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table. Null tells the caller that this
    // mapper has no binding for that id.
    return null;
  }

  /**
   * Array overload for a binding whose layout has several root views. It validates the array,
   * translates the id, and requires the first view to carry a tag. Its switch has no cases, so
   * every input that gets past the tag check also ends in null. Example: two views with
   * R.layout.activity_main pass the lookup as 3; with a tag on views[0] they return null, and with
   * no tag on views[0] they throw RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read; on an empty array that read would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No registered layout has a case here, so the switch never matches and execution continues
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Common exit both for unknown ids and for every registered one that passed the tag check,
    // since the switch above is empty.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string back into its R.layout id.
   * Example: "layout/item_video_0" gives R.layout.item_video, while "layout/item_video_1" or any
   * other unregistered string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // No entry has a null key, so a null tag gets the same 0 an unknown tag would, without
    // consulting the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initializer. The 71-entry map
    // is therefore built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null check prevents an unboxing NullPointerException when
    // the tag is absent, and 0 serves as "not found", just as in the SparseIntArray lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 11 are registered, so 6 gives "item" and 11
   * gives "viewModel". SparseArray.get returns null for any other id, including negatives, and
   * that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Accessing InnerBrLookup.sKeys initializes that nested class on the first call, so the name
    // table is only built if this method is used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the other mappers this one relies on. A new list holding a new base adapters mapper
   * is built on every call, so a caller may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, and importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. Java initializes a nested class only when one of its
   * static members is first used, so this table costs nothing until convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Sized 12 for the ids 0 through 11 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to "_all". The remaining ids 1 to 11 name variables in alphabetical order, from
      // "bindingImage" to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "bindingImage");
      sKeys.put(2, "isAdded");
      sKeys.put(3, "isFavorite");
      sKeys.put(4, "isFullStar");
      sKeys.put(5, "isHigh");
      sKeys.put(6, "item");
      sKeys.put(7, "model");
      sKeys.put(8, "path");
      sKeys.put(9, "scheduleItem");
      sKeys.put(10, "stars");
      // viewModel is the last entry, at id 11, so an id of 12 or more returns null from
      // convertBrIdToString.
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized lazily on first access like
   * InnerBrLookup. Its keys are exactly the 71 tag strings tested in getDataBinder, each mapped to
   * the layout whose case expects that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 71 up to 128 buckets. With the default load factor
     * of 0.75 it resizes only past 96 entries, so all 71 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Every key has the form "layout/<layout name>_0" used in getDataBinder. For a view carrying
      // any of these tags, passing getLayoutId(tag) as the layout id to getDataBinder selects the
      // case that accepts that same tag.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_image_fullscreen_0", R.layout.activity_image_fullscreen);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_fragment_accept_route_0", R.layout.dialog_fragment_accept_route);
      sKeys.put("layout/dialog_fragment_auth_0", R.layout.dialog_fragment_auth);
      sKeys.put("layout/dialog_fragment_map_0", R.layout.dialog_fragment_map);
      sKeys.put("layout/dialog_fragment_new_route_0", R.layout.dialog_fragment_new_route);
      sKeys.put("layout/dialog_map_routes_0", R.layout.dialog_map_routes);
      sKeys.put("layout/dialog_top_message_0", R.layout.dialog_top_message);
      sKeys.put("layout/fragment_add_place_to_route_0", R.layout.fragment_add_place_to_route);
      sKeys.put("layout/fragment_add_schedule_0", R.layout.fragment_add_schedule);
      sKeys.put("layout/fragment_compilation_0", R.layout.fragment_compilation);
      sKeys.put("layout/fragment_compilation_description_0", R.layout.fragment_compilation_description);
      sKeys.put("layout/fragment_edit_route_0", R.layout.fragment_edit_route);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_event_description_0", R.layout.fragment_event_description);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_event_0", R.layout.fragment_map_event);
      sKeys.put("layout/fragment_map_marker_0", R.layout.fragment_map_marker);
      sKeys.put("layout/fragment_map_marker_routes_0", R.layout.fragment_map_marker_routes);
      sKeys.put("layout/fragment_new_place_0", R.layout.fragment_new_place);
      sKeys.put("layout/fragment_place_detail_0", R.layout.fragment_place_detail);
      sKeys.put("layout/fragment_place_detail_comment_0", R.layout.fragment_place_detail_comment);
      sKeys.put("layout/fragment_place_detail_info_0", R.layout.fragment_place_detail_info);
      sKeys.put("layout/fragment_place_detail_map_0", R.layout.fragment_place_detail_map);
      sKeys.put("layout/fragment_place_detail_photo_0", R.layout.fragment_place_detail_photo);
      sKeys.put("layout/fragment_places_for_routes_0", R.layout.fragment_places_for_routes);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_favorite_0", R.layout.fragment_profile_favorite);
      sKeys.put("layout/fragment_profile_suggestion_0", R.layout.fragment_profile_suggestion);
      sKeys.put("layout/fragment_profile_suggestion_added_0", R.layout.fragment_profile_suggestion_added);
      sKeys.put("layout/fragment_profile_suggestion_consideration_0", R.layout.fragment_profile_suggestion_consideration);
      sKeys.put("layout/fragment_profile_suggestion_rejected_0", R.layout.fragment_profile_suggestion_rejected);
      sKeys.put("layout/fragment_rating_0", R.layout.fragment_rating);
      sKeys.put("layout/fragment_region_0", R.layout.fragment_region);
      sKeys.put("layout/fragment_route_info_0", R.layout.fragment_route_info);
      sKeys.put("layout/fragment_route_list_0", R.layout.fragment_route_list);
      sKeys.put("layout/fragment_routes_map_0", R.layout.fragment_routes_map);
      sKeys.put("layout/fragment_routes_on_map_0", R.layout.fragment_routes_on_map);
      sKeys.put("layout/fragment_routes_place_info_0", R.layout.fragment_routes_place_info);
      sKeys.put("layout/fragment_starting_point_search_0", R.layout.fragment_starting_point_search);
      sKeys.put("layout/fragment_welcome_item_0", R.layout.fragment_welcome_item);
      sKeys.put("layout/fragment_welcome_screen_0", R.layout.fragment_welcome_screen);
      sKeys.put("layout/item_add_place_to_routes_0", R.layout.item_add_place_to_routes);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_min_0", R.layout.item_category_min);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_compilation_0", R.layout.item_compilation);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_marker_description_0", R.layout.item_marker_description);
      sKeys.put("layout/item_my_routes_0", R.layout.item_my_routes);
      sKeys.put("layout/item_new_place_photo_0", R.layout.item_new_place_photo);
      sKeys.put("layout/item_new_place_video_0", R.layout.item_new_place_video);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_place_considered_0", R.layout.item_place_considered);
      sKeys.put("layout/item_place_in_routes_0", R.layout.item_place_in_routes);
      sKeys.put("layout/item_place_rejected_0", R.layout.item_place_rejected);
      sKeys.put("layout/item_place_route_info_0", R.layout.item_place_route_info);
      sKeys.put("layout/item_place_routes_0", R.layout.item_place_routes);
      sKeys.put("layout/item_place_routes_search_0", R.layout.item_place_routes_search);
      sKeys.put("layout/item_region_0", R.layout.item_region);
      sKeys.put("layout/item_region_min_0", R.layout.item_region_min);
      sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      // "layout/logo_0" and "layout/logo_activity_0" are separate strings, so the two logo layouts
      // never collide in this map.
      sKeys.put("layout/logo_0", R.layout.logo);
      sKeys.put("layout/logo_activity_0", R.layout.logo_activity);
      sKeys.put("layout/rating_dialog_0", R.layout.rating_dialog);
      sKeys.put("layout/support_dialog_0", R.layout.support_dialog);
      sKeys.put("layout/time_picker_dialog_0", R.layout.time_picker_dialog);
      // Last of the 71 entries. All keys are distinct, so no put replaces an earlier one and the
      // map ends with exactly 71 mappings.
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }
  }
}
