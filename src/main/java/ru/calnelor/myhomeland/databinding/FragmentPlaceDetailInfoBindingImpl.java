/*
 * Concrete binding for the info layout that copies a PlaceDetailItem and a favourite flag into the
 * views. Each setter stores its input, ORs in its own dirty bit (0x1 for isFavorite, 0x2 for
 * viewModel), notifies listeners and requests a rebind. executeBindings later takes and clears the
 * collected bits under the lock and updates only the views tied to those bits. The view-model bits
 * fill the name, info, history, extra, time and two count texts, and hide history and extra when
 * they are empty. The favourite bits pass the unboxed flag to loadFavor for imageView2.
 * invalidateAll sets bit 0x4, which both groups test, so a full pass refreshes everything.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceDetailItem;

public class FragmentPlaceDetailInfoBindingImpl extends FragmentPlaceDetailInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The views that receive bound values (time, countFavor, countViews, info, history, extra,
    // imageView2, name) sit in slots 1 to 8 and are not listed here. The remaining views are found
    // by id into slots 9 to 40, and slot 0 is the root, which is why mapBindings is asked for 41
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView2, 9);
    sViewsWithIds.put(R.id.bodyLayout, 10);
    sViewsWithIds.put(R.id.copy, 11);
    sViewsWithIds.put(R.id.coords, 12);
    sViewsWithIds.put(R.id.scheduleLayout, 13);
    sViewsWithIds.put(R.id.arrow, 14);
    sViewsWithIds.put(R.id.line3, 15);
    sViewsWithIds.put(R.id.circle, 16);
    sViewsWithIds.put(R.id.schedule, 17);
    sViewsWithIds.put(R.id.breakTime, 18);
    sViewsWithIds.put(R.id.full, 19);
    sViewsWithIds.put(R.id.scheduleGroup, 20);
    sViewsWithIds.put(R.id.line4, 21);
    sViewsWithIds.put(R.id.ResidenceTime, 22);
    sViewsWithIds.put(R.id.constraintLayout1, 23);
    sViewsWithIds.put(R.id.constraintLayout2, 24);
    sViewsWithIds.put(R.id.imageView, 25);
    sViewsWithIds.put(R.id.distance, 26);
    sViewsWithIds.put(R.id.line1, 27);
    sViewsWithIds.put(R.id.line2, 28);
    sViewsWithIds.put(R.id.constraintLayout4, 29);
    sViewsWithIds.put(R.id.imageView4, 30);
    sViewsWithIds.put(R.id.imageView5, 31);
    sViewsWithIds.put(R.id.edit, 32);
    sViewsWithIds.put(R.id.save, 33);
    sViewsWithIds.put(R.id.headLayout, 34);
    sViewsWithIds.put(R.id.commentHint, 35);
    sViewsWithIds.put(R.id.comment, 36);
    sViewsWithIds.put(R.id.image, 37);
    sViewsWithIds.put(R.id.progressIndicator, 38);
    sViewsWithIds.put(R.id.shadow, 39);
    sViewsWithIds.put(R.id.new_routes, 40);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPlaceDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private FragmentPlaceDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot index must match the one its view has in sViewsWithIds or in slots 1 to 8; the
    // casts follow the parent constructor's parameter order, not the slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (android.widget.TextView) bindings[5]
        , (org.imaginativeworld.whynotimagecarousel.ImageCarousel) bindings[37]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[40]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[38]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.view.View) bindings[39]
        , (android.widget.TextView) bindings[1]
        );
    // Once the bound views are held in fields, their tags and the root's tag are cleared.
    this.countFavor.setTag(null);
    this.countViews.setTag(null);
    this.extra.setTag(null);
    this.history.setTag(null);
    this.imageView2.setTag(null);
    this.info.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views reflect the initial null inputs even if no setter
    // runs. Those inputs give null texts, VISIBLE extra and history, and loadFavor with false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough: 0x4 is included in both the 0x5 and the 0x6 tests in
        // executeBindings, so every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or invalidateAll until executeBindings swaps the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 selects isFavorite and 11 selects viewModel, the same ids the setters pass to
    // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails the
    // cast.
    if (3 == variableId) {
      setIsFavorite((Boolean) variable);
    }
    else if (11 == variableId) {
      setViewModel((ru.calnelor.myhomeland.model.PlaceDetailItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFavorite(@Nullable Boolean IsFavorite) {
    this.mIsFavorite = IsFavorite;
    // The bit is set under the same lock executeBindings uses to take and clear the flags. A set
    // that races a pass is therefore either seen by that pass or kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property-change callbacks on this binding are told about the change before the rebind is
    // requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PlaceDetailItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
      // Copying and zeroing under the lock lets setters run during the pass; whatever they set
      // lands in mDirtyFlags for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFavor = null;
    java.lang.String viewModelExtra = null;
    // Each input is read once into a local, so one pass never mixes old and new values of the same
    // input.
    java.lang.Boolean isFavorite = mIsFavorite;
    java.lang.String viewModelGetHistory = null;
    java.lang.String viewModelViews = null;
    java.lang.String viewModelGetInfo = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsFavorite = false;
    java.lang.String viewModelRecTime = null;
    boolean viewModelExtraIsEmpty = false;
    boolean viewModelGetHistoryIsEmpty = false;
    int viewModelExtraIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String viewModelName = null;
    int viewModelGetHistoryIsEmptyViewGONEViewVISIBLE = 0;
    ru.calnelor.myhomeland.model.PlaceDetailItem viewModel = mViewModel;

    // 0x5 means the isFavorite bit or the full-rebind bit; safeUnbox turns a null isFavorite into
    // false.
    if ((dirtyFlags & 0x5L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isFavorite)
        androidxDatabindingViewDataBindingSafeUnboxIsFavorite = androidx.databinding.ViewDataBinding.safeUnbox(isFavorite);
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null viewModel every string stays null, and both emptiness flags stay false.
        if (viewModel != null) {
            // read viewModel.favor
            viewModelFavor = viewModel.favor();
            // read viewModel.getExtra()
            viewModelExtra = viewModel.getExtra();
            // read viewModel.views
            viewModelViews = viewModel.views();
            // read viewModel.getHistory()
            viewModelGetHistory = viewModel.getHistory();
            // read viewModel.getInfo()
            viewModelGetInfo = viewModel.getInfo();
            // read viewModel.recTime
            viewModelRecTime = viewModel.recTime();
            // read viewModel.getName()
            viewModelName = viewModel.getName();
        }


        // A null extra or history counts as not empty, so its view stays VISIBLE with no text.
        if (viewModelExtra != null) {
            // read viewModel.getExtra().isEmpty()
            viewModelExtraIsEmpty = viewModelExtra.isEmpty();
        }
        if (viewModelGetHistory != null) {
            // read viewModel.getHistory().isEmpty()
            viewModelGetHistoryIsEmpty = viewModelGetHistory.isEmpty();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelExtraIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelGetHistoryIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read viewModel.getExtra().isEmpty() ? View.GONE : View.VISIBLE
            viewModelExtraIsEmptyViewGONEViewVISIBLE = ((viewModelExtraIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.getHistory().isEmpty() ? View.GONE : View.VISIBLE
            viewModelGetHistoryIsEmptyViewGONEViewVISIBLE = ((viewModelGetHistoryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x6 means the viewModel bit or the full-rebind bit, so a change to isFavorite alone leaves
    // these texts untouched.
    if ((dirtyFlags & 0x6L) != 0) {

        // TextViewBindingAdapter.setText leaves a view alone when its current text already has the
        // same contents.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countFavor, viewModelFavor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countViews, viewModelViews);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, viewModelExtra);
        this.extra.setVisibility(viewModelExtraIsEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.history, viewModelGetHistory);
        this.history.setVisibility(viewModelGetHistoryIsEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelGetInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelRecTime);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // loadFavor is a top-level function in the Kotlin file that declares PlaceDetailItem. It
        // is given imageView2 and the unboxed flag.
        ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadFavor(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxIsFavorite);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isFavorite
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.getExtra().isEmpty() ? View.GONE : View.VISIBLE
      flag 4 (0x10L): viewModel.getExtra().isEmpty() ? View.GONE : View.VISIBLE
      flag 5 (0x20L): viewModel.getHistory().isEmpty() ? View.GONE : View.VISIBLE
      flag 6 (0x40L): viewModel.getHistory().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
