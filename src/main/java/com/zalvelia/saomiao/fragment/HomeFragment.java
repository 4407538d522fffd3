/*
 * Drives the home tab: a horizontal strip of ten template images, six shortcut buttons and a scan
 * icon in the top bar. Template and button taps only record what was tapped, in selectedPosition
 * or clickedView, and then call requestPendingAction. performPendingAction later reads that state
 * on the UI thread once storage permission is granted, opens the matching activity or the template
 * text dialog, and resets both fields. The scan icon asks for camera permission and starts
 * CaptureActivity through scanLauncher, whose successful result is passed on to
 * ScanResultActivity. View lookups go through findCachedView, whose cache lasts until
 * onDestroyView.
 */
package com.zalvelia.saomiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.d_2;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.c;
import com.zalvelia.saomiao.R;
import com.zalvelia.saomiao.ViewIds;
import com.zalvelia.saomiao.activty.BusinessCardActivity;
import com.zalvelia.saomiao.activty.EmailActivity;
import com.zalvelia.saomiao.activty.MubanQrcodeActivity;
import com.zalvelia.saomiao.activty.NetAddrActivity;
import com.zalvelia.saomiao.activty.ScanResultActivity;
import com.zalvelia.saomiao.activty.ShortMsgActivity;
import com.zalvelia.saomiao.activty.TextActivity;
import com.zalvelia.saomiao.activty.WifiActivity;
import com.zalvelia.saomiao.adapter.TemplateAdapter;
import com.zalvelia.saomiao.common.BaseLayoutFragment;
import com.zalvelia.saomiao.util.PermissionHelper;
import com.zxing.android.CaptureActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeFragment extends BaseLayoutFragment {
   // The pending action (a template position or a shortcut button) is carried out in performPendingAction().
   private int selectedPosition = -1;
   /**
    * Set in setupTemplateList during initView; getAdapter and the list setup throw an
    * uninitialized-property exception if it is read while still null.
    */
   private TemplateAdapter adapter;
   /**
    * Non-null only between a shortcut button tap and the end of performPendingAction's granted
    * callback; it is checked before selectedPosition, so a button tap takes priority when both are
    * set.
    */
   private View clickedView;
   /**
    * Map from view id to the view found for it, created on first lookup and emptied in
    * onDestroyView; it is a raw map, so the int ids are stored as boxed keys.
    */
   private HashMap viewCache;

   /**
    * These static bridges let the anonymous listeners and callbacks below read or change private
    * state and call private methods through the fragment passed in. getAdapter throws rather than
    * returning null when the adapter was never set.
    */
   public static final TemplateAdapter getAdapter(HomeFragment fragment) {
      TemplateAdapter result = fragment.adapter;
      if (fragment.adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return result;
   }

   public static final int getSelectedPosition(HomeFragment fragment) {
      return fragment.selectedPosition;
   }

   public static final View getClickedView(HomeFragment fragment) {
      return fragment.clickedView;
   }

   public static final void setSelectedPosition(HomeFragment fragment, int position) {
      fragment.selectedPosition = position;
   }

   public static final void setClickedView(HomeFragment fragment, View view) {
      fragment.clickedView = view;
   }

   public static final void openQrInputDialog(HomeFragment fragment, int position) {
      fragment.showQrInputDialog(position);
   }

   public static final void handleButtonClick(HomeFragment fragment) {
      fragment.requestPendingAction();
   }

   public static final void requestCameraAndScan(HomeFragment fragment) {
      fragment.startScanActivityForResult();
   }

   /**
    * All six buttons get the same body: store the tapped view, then request the pending action.
    * Which activity opens is decided later by performPendingAction comparing the stored view with
    * each button, so a new button needs both a listener here and a branch there.
    */
   private final void bindShortcutButtons() {
      this.findCachedView(ViewIds.textButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
      this.findCachedView(ViewIds.netAddrButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
      this.findCachedView(ViewIds.businessCardButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
      this.findCachedView(ViewIds.emailButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
      this.findCachedView(ViewIds.wifiButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
      this.findCachedView(ViewIds.shortMsgButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            setClickedView(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
   }

   private final void setupTemplateList() {
      // The items are ten mipmap resource ids, one per template image; the selected one's int
      // value is what showQrInputDialog later hands to MubanQrcodeActivity.
      ArrayList list = CollectionsKt.arrayListOf(R.mipmap.muban1, R.mipmap.muban2, R.mipmap.muban3, R.mipmap.muban4, R.mipmap.muban5, R.mipmap.muban6, R.mipmap.muban7, R.mipmap.muban8, R.mipmap.muban9, R.mipmap.muban10);
      this.adapter = new TemplateAdapter(list);
      RecyclerView listView = (RecyclerView)this.findCachedView(ViewIds.list);
      Intrinsics.checkNotNullExpressionValue(listView, "list");
      // A horizontal, non-reversed layout lays the templates out in one row that scrolls sideways.
      listView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
      // This second lookup is served from viewCache, so it yields the same RecyclerView as the
      // first.
      listView = (RecyclerView)this.findCachedView(ViewIds.list);
      Intrinsics.checkNotNullExpressionValue(listView, "list");
      TemplateAdapter templateAdapter = this.adapter;
      if (this.adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      listView.setAdapter(templateAdapter);
      // The adapter is used through its base type for the item-click registration below.
      com.chad.library.a.a.a quickAdapter = (com.chad.library.a.a.a)this.adapter;
      if (this.adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      // The listener ignores the adapter and view arguments and keeps only the position, e.g.
      // tapping the third template stores 2, then requests the pending action.
      quickAdapter.J(new d_2() {
         @Override
         public final void a(com.chad.library.a.a.a<?, ?> itemAdapter, View itemView, int it) {
            Intrinsics.checkNotNullParameter(itemAdapter, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 1>");
            HomeFragment.setSelectedPosition(HomeFragment.this, it);
            HomeFragment.handleButtonClick(HomeFragment.this);
         }
      });
   }

   /**
    * Builds a text-input dialog for the template at position; position is captured by the second
    * action's callback and must still index the adapter's data when that callback fires. The first
    * action only closes the dialog through DismissListener, while the second validates the input
    * before going further.
    */
   private final void showQrInputDialog(final int position) {
      final com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(this.getActivity());
      builder.t(this.getString(R.string.app_name));
      builder.E("请输入二维码内容");
      builder.D(InputType.TYPE_CLASS_TEXT);
      builder.c("取消", DismissListener.INSTANCE);
      builder.c("确定", new c.b() {
         @Override
         public final void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
            // The text is read when the action fires, so it reflects whatever was typed last.
            String text = builder.C().getText().toString();
            // TextUtils.isEmpty is true for both null and "", and in that case the dialog stays
            // open and a toast shows the same string passed to the builder above.
            if (!TextUtils.isEmpty(text)) {
               dialog.dismiss();
               MubanQrcodeActivity.Companion qrcodeStarter = MubanQrcodeActivity.Companion;
               Context context = HomeFragment.this.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               // The adapter's value for position is unboxed to an int and sent along with the
               // text to MubanQrcodeActivity.
               Object item = HomeFragment.getAdapter(HomeFragment.this).u(position);
               Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(position)");
               qrcodeStarter.start(context, text, ((Number)item).intValue());
            } else {
               Toast.makeText(HomeFragment.this.requireContext(), "请输入二维码内容", Toast.LENGTH_SHORT).show();
            }

         }
      });
      builder.u();
   }

   /**
    * Registered while the fragment is being constructed, since the Activity Result API requires
    * registration before the fragment is created; the launch itself happens later in
    * startScanActivityForResult.
    */
   private final ActivityResultLauncher<Intent> scanLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public final void onActivityResult(ActivityResult result) {
         Intrinsics.checkNotNullExpressionValue(result, "it");
         Intent data = result.getData();
         int resultCode = result.getResultCode();
         // A cancelled scan or missing data does nothing.
         if (data != null && resultCode == Activity.RESULT_OK) {
            // The scanned text is expected under the "codedContent" extra.
            String resultValue = data.getStringExtra("codedContent");
            ScanResultActivity.Companion resultStarter = ScanResultActivity.Companion;
            Context context = HomeFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // A successful result without that extra throws a NullPointerException here instead of
            // starting ScanResultActivity.
            if (resultValue == null) {
               Intrinsics.throwNpe();
            }

            resultStarter.start(context, resultValue);
         }

      }
   });

   /**
    * Only reached from the top bar's scan icon, after camera permission has been granted.
    */
   private final void startScanActivityForResult() {
      scanLauncher.launch(new Intent(this.getContext(), CaptureActivity.class));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_home_ui;
   }

   /**
    * Every lookup here needs the fragment's root view: findCachedView returns null without one,
    * and the chained calls would then throw.
    */
   @Override
   protected void initView() {
      super.initView();
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).u("首页");
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).r(R.mipmap.ic_scan, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The camera permission is requested on every tap; scanning starts only from
            // onGranted.
            PermissionHelper.request(HomeFragment.this.requireActivity(), new PermissionHelper.Callback() {
               @Override
               public final void onGranted() {
                  HomeFragment.requestCameraAndScan(HomeFragment.this);
               }
            }, "android.permission.CAMERA");
         }
      });
      // setupTemplateList has to run before anything reads adapter, because getAdapter throws
      // while it is null.
      this.setupTemplateList();
      this.bindShortcutButtons();
   }

   /**
    * Posting to textButton's message queue runs the work later on the UI thread rather than inside
    * the caller. Storage permission is then requested each time, and only its onGranted callback
    * acts on the stored tap.
    */
   @Override
   protected void performPendingAction() {
      this.findCachedView(ViewIds.textButton).post(new Runnable() {
         @Override
         public final void run() {
            PermissionHelper.request(HomeFragment.this.requireActivity(), new PermissionHelper.Callback() {
               @Override
               public final void onGranted() {
                  Pair[] pairs;
                  FragmentActivity activity;
                  Fragment fragment;
                  // The button comparisons go through Intrinsics.areEqual, which falls back to
                  // View.equals, that is identity, so clickedView must be the exact instance
                  // findCachedView returns for that id.
                  if (HomeFragment.getClickedView(HomeFragment.this) != null) {
                     View clicked = HomeFragment.getClickedView(HomeFragment.this);
                     if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.textButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // Each branch hands the host activity, the target activity class and an
                        // empty Pair array to the same helper, so no extras are sent.
                        org.jetbrains.anko.c.a.c(activity, TextActivity.class, pairs);
                     } else if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.netAddrButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        org.jetbrains.anko.c.a.c(activity, NetAddrActivity.class, pairs);
                     } else if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.businessCardButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        org.jetbrains.anko.c.a.c(activity, BusinessCardActivity.class, pairs);
                     } else if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.emailButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        org.jetbrains.anko.c.a.c(activity, EmailActivity.class, pairs);
                     } else if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.wifiButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        org.jetbrains.anko.c.a.c(activity, WifiActivity.class, pairs);
                     } else if (Intrinsics.areEqual(clicked, (QMUIAlphaImageButton)HomeFragment.this.findCachedView(ViewIds.shortMsgButton))) {
                        fragment = HomeFragment.this;
                        pairs = new Pair[0];
                        activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        org.jetbrains.anko.c.a.c(activity, ShortMsgActivity.class, pairs);
                     }
                  } else if (HomeFragment.getSelectedPosition(HomeFragment.this) != -1) {
                     HomeFragment.openQrInputDialog(HomeFragment.this, HomeFragment.getSelectedPosition(HomeFragment.this));
                  }

                  // Both fields are reset after every granted run, whether or not a branch
                  // matched, so the same tap is not acted on twice.
                  HomeFragment.setClickedView(HomeFragment.this, null);
                  HomeFragment.setSelectedPosition(HomeFragment.this, -1);
               }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
         }
      });
   }

   /**
    * Does nothing if no lookup ever created the map.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (this.viewCache != null) {
         cache.clear();
      }

   }

   /**
    * Example: the first call for ViewIds.list finds the RecyclerView under the root view and
    * stores it, and later calls return the stored one without searching. An id that is not found
    * is stored as null, and because null reads as a miss, it is searched for again on each call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Before the view exists or after it is destroyed there is no root view, so null is
         // returned and nothing is cached.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Clearing once the view hierarchy is gone keeps findCachedView from handing out views of the
    * destroyed layout after a new one is created.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }
}
