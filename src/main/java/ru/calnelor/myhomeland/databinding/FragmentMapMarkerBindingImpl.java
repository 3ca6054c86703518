/*
 * Fills the map marker card from a MarkerItem. Setting the view model sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the flags under the lock, then reads
 * the item's image, name, star count, location and type. It pushes these values to the text views,
 * the image and star helpers, and the star group's visibility. The star group is shown only when
 * the count is above zero and the marker is a place. The favourite flag is stored but feeds no
 * view.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class FragmentMapMarkerBindingImpl extends FragmentMapMarkerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no bound expression are registered with their slot in the bindings
    // array: close, animation, distance and route take slots 10 to 13, after the bound views in 0
    // to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.close, 10);
    sViewsWithIds.put(R.id.animation, 11);
    sViewsWithIds.put(R.id.distance, 12);
    sViewsWithIds.put(R.id.route, 13);
  }

  /**
   * Bit 0x2 marks a new view model and 0x4 a full invalidation; 0x8 to 0x40 are set only on the
   * local copy inside executeBindings. The initial all-bits value is replaced by 0x4 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentMapMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Finds the 14 views for slots 0 to 13 in the inflated tree and passes the array to the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentMapMarkerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot its view was given: slot 0 is the root ConstraintLayout, 1 to
    // 9 are the bound views and 10 to 13 are the id-only views from sViewsWithIds. No observable
    // local fields are watched, hence 0.
    super(bindingComponent, root, 0
        , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        );
    // Clears the tags that were used to find the bound views, so each view's tag slot is free
    // again.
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
    // Links the root view to this binding so a later lookup or bind on the same view finds this
    // instance.
    setRootTag(root);
    // Schedules the first pass, so the card shows the null-item defaults even if setViewModel is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x4 alone already passes every 0x6 check in
        // executeBindings and causes a full rebind.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left over, including the initial all-bits value, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare; a value of the wrong type for a known id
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
    // Only stores the flag: no dirty bit is set, no rebind is requested and executeBindings never
    // reads it.
    this.mIsFavorite = IsFavorite;
  }
  @Override
  public void setViewModel(@Nullable ru.calnelor.myhomeland.model.MarkerItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Uses the same lock that executeBindings uses to take and clear the flags, so a change made
      // during a pass is kept for the next one.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners of property 11 about the new item; the views themselves are updated later,
    // when the rebind runs.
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
      // Copies and clears the flags in one locked step. Example: after setViewModel alone the copy
      // is 0x2, and 0x2 & 0x6 is nonzero, so every view below is rebound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses the same item even if the field changes
    // meanwhile.
    ru.calnelor.myhomeland.model.MarkerItem viewModel = mViewModel;
    int javaLangStringCategoryViewModelCountStars = 0;
    java.lang.String stringCategoryViewModelImage = null;
    java.lang.String stringCategoryViewModelName = null;
    java.lang.String javaLangStringCategory = null;
    int viewVisibilityViewModelTypeIsPlace1ViewVisible010 = 0;
    boolean viewModelCountStarsGt0 = false;
    java.lang.String javaLangStringCategoryViewModelLocation = null;
    boolean viewModelTypeIsPlace = false;
    ru.calnelor.myhomeland.model.MarkerType viewModelType = null;

    if ((dirtyFlags & 0x6L) != 0) {



      // With a null item every value keeps its default: null name and image, zero stars and a
      // hidden star group.
      if (viewModel != null) {
        // read viewModel.image
        stringCategoryViewModelImage = viewModel.getImage();
        // read viewModel.name
        stringCategoryViewModelName = viewModel.getName();
        // read viewModel.countStars
        javaLangStringCategoryViewModelCountStars = viewModel.getCountStars();
        // read viewModel.location
        javaLangStringCategoryViewModelLocation = viewModel.getLocation();
      }


      // read viewModel.countStars > 0
      viewModelCountStarsGt0 = (javaLangStringCategoryViewModelCountStars) > (0);
      // read viewModel.location + district suffix
      javaLangStringCategory = javaLangStringCategoryViewModelLocation + " \u0440\u0430\u0439\u043e\u043d";
      // Records in bit 0x10 (or 0x8) whether any stars exist; only 0x10 lets the next block read
      // the marker type.
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelCountStarsGt0) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    // The type is read only when the count is positive; with zero stars viewModelTypeIsPlace stays
    // false.
    if ((dirtyFlags & 0x10L) != 0) {

        if (viewModel != null) {
          // read viewModel.type
          viewModelType = viewModel.getType();
        }


        // read viewModel.type == MarkerType.PLACE
        viewModelTypeIsPlace = (viewModelType) == (ru.calnelor.myhomeland.model.MarkerType.PLACE);
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // Forces the flag false when there are no stars, so the visibility below depends on both
        // conditions.
        if(!viewModelCountStarsGt0) {
                    // stars are shown only for places that have a rating
                    viewModelTypeIsPlace = false;
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelTypeIsPlace) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Example: countStars 3 with type PLACE gives VISIBLE; countStars 0, or any other type,
        // gives INVISIBLE, which keeps the group's space in the layout.
        if(viewModelTypeIsPlace) {
                // read viewModel.countStars > 0 && viewModel.type == MarkerType.PLACE ? View.VISIBLE : View.INVISIBLE
                viewVisibilityViewModelTypeIsPlace1ViewVisible010 = android.view.View.VISIBLE;
        }
        else {
                viewVisibilityViewModelTypeIsPlace1ViewVisible010 = android.view.View.INVISIBLE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The category text is the location with a fixed suffix appended.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, javaLangStringCategory);
      // The image and stars go through MapBindingKt helpers. Each star view gets the full count
      // plus its own zero-based position, from 0 for star1 to 4 for star5.
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadImagePlace(this.image, stringCategoryViewModelImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stringCategoryViewModelName);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star1, javaLangStringCategoryViewModelCountStars, 0);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star2, javaLangStringCategoryViewModelCountStars, 1);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star3, javaLangStringCategoryViewModelCountStars, 2);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star4, javaLangStringCategoryViewModelCountStars, 3);
      ru.calnelor.myhomeland.ui.route.edit_route.map.MapBindingKt.loadStars(this.star5, javaLangStringCategoryViewModelCountStars, 4);
      // The whole group takes the visibility computed above, while each star image is still set on
      // its own.
      this.stars.setVisibility(viewVisibilityViewModelTypeIsPlace1ViewVisible010);
    }
  }
}
