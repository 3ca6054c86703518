/*
 * Fills the route marker card from a MarkerItem. setViewModel sets dirty bit 0x2 and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, reads the item's
 * fields, and updates the texts, the image, each star image and the star group's visibility.
 * Unlike the plain marker card, the star group is shown whenever the marker is a place, whatever
 * its star count. The favourite flag is stored but no view uses it.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class FragmentMapMarkerRoutesBindingImpl extends FragmentMapMarkerRoutesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Id-only views get the slots after the bound ones: close is 10, distance 11 and route 12, so
    // the array has 13 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.close, 10);
    sViewsWithIds.put(R.id.distance, 11);
    sViewsWithIds.put(R.id.route, 12);
  }

  /**
   * Bit 0x2 marks a new view model and 0x4 a full invalidation; 0x8 and 0x10 are set only on the
   * local copy in executeBindings. The initial all-bits value is replaced by 0x4 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentMapMarkerRoutesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Finds the 13 views for slots 0 to 12 and passes the array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentMapMarkerRoutesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match its view's slot: 0 is the root layout, 1 to 9 are the bound views, and
    // 10 to 12 are close, distance and route.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        );
    // Clears the tags used to find the bound views, freeing each view's tag slot.
    this.category.setTag(null);
    this.image.setTag(null);
    this.itemView.setTag(null);
    this.name.setTag(null);
    this.star1.setTag(null);
    this.star2.setTag(null);
    this.star3.setTag(null);
    this.star4.setTag(null);
    this.star5.setTag(null);
    this.stars.setTag(null);
    // Links the root view to this binding so a later lookup on the same view finds it.
    setRootTag(root);
    // Schedules the first pass so the null-item defaults are shown even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4, which passes every 0x6 check below and so causes a full rebind.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left over, including the initial all-bits value, means a pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not use; a value of the wrong type for a known id
    // fails the cast with ClassCastException.
    boolean variableSet = true;
    // 3 = isFavorite, 11 = viewModel
    if (3 == variableId) {
      setIsFavorite((java.lang.Boolean) variable);
    }
    else if (11 == variableId) {
      setViewModel((ru.calnelor.myhomeland.model.MarkerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFavorite(@Nullable Boolean IsFavorite) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // never reads it.
    this.mIsFavorite = IsFavorite;
  }
  @Override
  public void setViewModel(@Nullable ru.calnelor.myhomeland.model.MarkerItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Uses the same lock that executeBindings uses when it copies and clears the flags, so a
      // change made during a pass is not lost.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 11 first; the views change later, when the requested rebind
    // runs.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the pending bits and resets them in one locked step; with 0x2 or 0x4 pending, 0x6
      // matches and all views are rebound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int javaLangStringCategoryViewModelCountStars = 0;
    java.lang.String stringCategoryViewModelImage = null;
    ru.calnelor.myhomeland.model.MarkerItem viewModel = mViewModel;
    java.lang.String stringCategoryViewModelName = null;
    int viewVisibilityViewModelTypeIsPlace4VisibleVisibleIntViewVisible4028 = 0;
    boolean viewModelTypeIsPlace = false;
    ru.calnelor.myhomeland.model.MarkerType viewModelType = null;
    java.lang.String javaLangStringCategoryViewModelLocation = null;
    java.lang.String javaLangStringCategory = null;

    if ((dirtyFlags & 0x6L) != 0) {



      // Here the type is read together with the other fields; a null item leaves it null, so the
      // marker counts as not being a place.
      if (viewModel != null) {
        // read viewModel.image
        stringCategoryViewModelImage = viewModel.getImage();
        // read viewModel.name
        stringCategoryViewModelName = viewModel.getName();
        // read viewModel.countStars
        javaLangStringCategoryViewModelCountStars = viewModel.getCountStars();
        // read viewModel.location
        javaLangStringCategoryViewModelLocation = viewModel.getLocation();
        // read viewModel.type
        viewModelType = viewModel.getType();
      }


      // read viewModel.type == MarkerType.PLACE
      viewModelTypeIsPlace = (viewModelType) == (ru.calnelor.myhomeland.model.MarkerType.PLACE);
      // read viewModel.location + district suffix
      javaLangStringCategory = javaLangStringCategoryViewModelLocation + " \u0440\u0430\u0439\u043e\u043d";
      // Stores the place test in bit 0x10 (or 0x8) so the next block can choose the VISIBLE
      // branch.
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelTypeIsPlace) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    // Bit 0x10 is set only for a place, so this branch sets VISIBLE.
    if ((dirtyFlags & 0x10L) != 0) {

        if(viewModelTypeIsPlace) {
                // read viewModel.type == MarkerType.PLACE ? View.VISIBLE : View.INVISIBLE
                viewVisibilityViewModelTypeIsPlace4VisibleVisibleIntViewVisible4028 = android.view.View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Markers that are not places, including a null item, get INVISIBLE, so every pass gives
        // the group one of the two values.
        if(!viewModelTypeIsPlace) {
                // read viewModel.type == MarkerType.PLACE ? View.VISIBLE : View.INVISIBLE
                viewVisibilityViewModelTypeIsPlace4VisibleVisibleIntViewVisible4028 = android.view.View.INVISIBLE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The category text is the location with a fixed suffix appended.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, javaLangStringCategory);
      // Example: a place with countStars 0 still shows the group, while each loadStars call gets
      // count 0 and its position from 0 to 4.
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadImagePlace(this.image, stringCategoryViewModelImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stringCategoryViewModelName);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star1, javaLangStringCategoryViewModelCountStars, 0);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star2, javaLangStringCategoryViewModelCountStars, 1);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star3, javaLangStringCategoryViewModelCountStars, 2);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star4, javaLangStringCategoryViewModelCountStars, 3);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star5, javaLangStringCategoryViewModelCountStars, 4);
      // Applies the visibility chosen from the marker type alone to the whole star group.
      this.stars.setVisibility(viewVisibilityViewModelTypeIsPlace4VisibleVisibleIntViewVisible4028);
    }
  }
}
