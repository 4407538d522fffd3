/*
 * Runs the app under Robolectric from its launcher activity and checks each screen by clicking
 * real views and reading the intents they start. The start method runs before every test, so each
 * test begins on a fresh main activity without all-files access. The helpers cover the common
 * steps: click idles the main looper and returns the next started activity, decode reads a QR code
 * back out of an ImageView, fill and make drive the form screens, and scan routes a bitmap through
 * the scanner activity. Native graphics mode lets bitmaps really be encoded, compressed and
 * decoded.
 */
package com.zalvelia.saomiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.zalvelia.saomiao.activty.*;
import com.zalvelia.saomiao.decoration.GridSpacingItemDecoration;
import com.zalvelia.saomiao.util.QrCodeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Permission names written as strings. FILES is granted before the shortcuts and templates are
     * used, and CAMERA is the one the scan icon must request.
     */
    private static final String FILES = "android.permission.MANAGE_EXTERNAL_STORAGE", CAMERA = "android.permission.CAMERA";
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access follows the permission grant, as on a device.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // The activity class is taken from the launcher intent, so the test starts whatever the
        // manifest marks as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, post-create, resume and visible, so the first tab is already
        // showing when a test begins.
        main = (FragmentActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /**
     * Clicks the view and returns the next activity the main activity started, or null if it
     * started none. Each read consumes that intent, so a later call sees only newer starts.
     */
    private Intent click(View view) {
        view.performClick();
        // Idling runs work posted to the main looper, so starts it triggers are recorded before
        // they are read.
        shadowOf(main.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(main.findViewById(id));
    }

    /**
     * Assumes the click starts an activity; if it starts none, the test fails here with a
     * NullPointerException.
     */
    private String opened(int id) {
        return click(id).getComponent().getClassName();
    }

    /**
     * Returns the first view under root whose text contains the given text, ignoring case. get(0)
     * throws when nothing matches, which is how a missing label fails a test.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The single view the activity passed to setContentView.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads the bitmap back with ZXing, so the test checks what was actually encoded. It throws
     * NotFoundException if no code is found.
     */
    private static String decode(View image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /**
     * The view of whichever fragment currently fills the container.
     */
    private View tab() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void tabsAndMeRowsOpenTheirScreens() throws Exception {
        // find throws if the label is missing, so these calls assert the tab titles.
        find(tab(), "首页");
        assertEquals(10, ((RecyclerView) tab().findViewById(R.id.list)).getAdapter().getItemCount());
        click(R.id.tabMe);
        find(tab(), "我的");
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.feedback));
        // The about row is kept so that, after switching back home, the test can check the old row
        // lost its listener.
        View about = main.findViewById(R.id.about);
        assertEquals(AboutActivity.class.getName(), opened(R.id.about));
        int[] rows = {R.id.policy, R.id.userRule};
        // The loop index is also the expected type: the policy row sends 0 and the userRule row
        // sends 1.
        for (int type = 0; type < 2; type++) {
            Intent privacy = click(rows[type]);
            assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
            assertEquals(type, privacy.getIntExtra("type", -1));
        }
        click(R.id.tabHome);
        // After the home tab replaces the me fragment, the about row of the old view no longer has
        // a click listener.
        assertFalse(about.hasOnClickListeners());
    }

    @Test
    public void shortcutsOpenTheirScreensOnceAllFilesAccessIsHeld() throws Exception {
        // Without all-files access, the first shortcut sends the user to the system settings
        // screen for this package.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, click(R.id.textButton).getAction());
        // Only the settings intent was started; the text form was not opened behind it.
        assertNull(shadowOf(main).getNextStartedActivity());
        // After the grant, each button in ids opens the screen at the same index in screens.
        shadowOf(main.getApplication()).grantPermissions(FILES);
        int[] ids = {R.id.textButton, R.id.netAddrButton, R.id.businessCardButton, R.id.emailButton, R.id.wifiButton, R.id.shortMsgButton};
        Class<?>[] screens = {TextActivity.class, NetAddrActivity.class, BusinessCardActivity.class, EmailActivity.class, WifiActivity.class, ShortMsgActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opened(ids[i]));
        }
    }

    /**
     * Scrolls so that position 3 has a bound view, clicks it, and returns the dialog that click
     * showed.
     */
    private Dialog pickFourthTemplate() {
        RecyclerView list = main.findViewById(R.id.list);
        list.scrollToPosition(3);
        // Idling lets the requested scroll and layout run before the holder is looked up.
        shadowOf(main.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(3).itemView);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the dialog button whose label contains action and returns any activity that click
     * started.
     */
    private Intent press(Dialog dialog, String action) {
        return click(find(dialog.getWindow().getDecorView(), action));
    }

    @Test
    public void templateDialogOpensTheTemplateCode() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(FILES);
        Dialog dialog = pickFourthTemplate();
        assertNull(press(dialog, "确定"));
        assertEquals("请输入二维码内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        press(dialog, "取消");
        assertFalse(dialog.isShowing());
        // A fresh dialog is opened because cancel dismissed the first one.
        dialog = pickFourthTemplate();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("你好 QR");
        Intent muban = press(dialog, "确定");
        assertFalse(dialog.isShowing());
        assertEquals(R.mipmap.muban4, muban.getIntExtra("template", 0));
        // The captured intent is replayed into a real activity to check what that screen shows.
        Activity shown = Robolectric.buildActivity(MubanQrcodeActivity.class, muban).setup().get();
        // Child 0 of the frame is the template image and child 1 is the QR overlay.
        assertEquals("你好 QR", decode(((ViewGroup) content(shown)).getChildAt(1)));
    }

    /**
     * Drives a full scan. The scan icon asks for the camera, the grant is fed back, and the
     * scanner activity is built from the intent the main activity sent. The bitmap is then served
     * as a PNG behind a content URI. The scanner's result is handed back to the main activity, and
     * whatever that activity starts next is returned, or null.
     */
    private Intent scan(Bitmap picture) throws Exception {
        click(R.id.qmui_dialog_edit_right_icon);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(CAMERA);
        // The permission result is delivered by hand. 0 is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        Intent scanner = shadowOf(main).getNextStartedActivity();
        Activity capture = Robolectric.buildActivity(com.zxing.android.CaptureActivity.class, scanner).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://pictures/1");
        // registerInputStream makes openInputStream on this URI return the PNG bytes.
        shadowOf(capture.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers the image-picker request the scanner started with the PNG's URI, which makes the
        // scanner decode it and set its result.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        // Passes the scanner's result code and intent on to the main activity, as if the scanner
        // had finished.
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scannedCodeOpensTheResultScreen() throws Exception {
        // A QR code of 扫码 123 encoded at 300 pixels must reach the result screen as the exact
        // text.
        TextView text = (TextView) content(Robolectric.buildActivity(ScanResultActivity.class, scan(QrCodeUtil.encode("扫码 123", 300))).setup().get());
        assertEquals("扫码 123", text.getText().toString());
        assertTrue(text.isTextSelectable());
    }

    @Test
    public void pictureWithoutCodeOpensNothing() throws Exception {
        // A blank 100 by 100 bitmap has no code, so no result screen starts and a toast explains
        // why.
        assertNull(scan(Bitmap.createBitmap(new int[100 * 100], 100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the form screen, types values into the first fields in order, and clicks the child
     * right after them. That child is the button, because FormActivity adds all fields first and
     * the button next.
     */
    private static ViewGroup fill(Class<? extends FormActivity> screen, String... values) {
        ViewGroup form = (ViewGroup) content(Robolectric.buildActivity(screen).setup().get());
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.getChildAt(i)).setText(values[i]);
        }
        form.getChildAt(values.length).performClick();
        return form;
    }

    private static String make(Class<? extends FormActivity> screen, String... values) throws Exception {
        // In a QR form the image follows the button. With three values the fields are children 0
        // to 2, the button is 3 and the image is 4.
        return decode(fill(screen, values).getChildAt(values.length + 1));
    }

    @Test
    public void shortcutScreensEncodeTheirFields() throws Exception {
        assertEquals("一段文本", make(TextActivity.class, "一段文本"));
        assertEquals("MECARD:N:张三;TEL:123;EMAIL:a@b.cn;;", make(BusinessCardActivity.class, "张三", "123", "a@b.cn"));
        assertEquals("MATMSG:TO:a@b.cn;SUB:标题;BODY:正文;;", make(EmailActivity.class, "a@b.cn", "标题", "正文"));
        assertEquals("WIFI:T:WPA;S:家;P:pw;;", make(WifiActivity.class, "家", "pw"));
        assertEquals("SMSTO:10086:你好", make(ShortMsgActivity.class, "10086", "你好"));
        // An empty first field blocks submit. Child 3 is WifiActivity's image (two fields, then
        // the button, then the image) and it stays empty, while the toast names the first hint.
        assertNull(((ImageView) fill(WifiActivity.class, "", "pw").getChildAt(3)).getDrawable());
        assertEquals("请输入网络名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackGoesToTheMailApp() {
        // An empty entry only shows a toast and keeps the screen open.
        assertFalse(((Activity) fill(FeedbackActivity.class, "").getContext()).isFinishing());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // A filled entry starts a mailto send intent and finishes the screen.
        Activity feedback = (Activity) fill(FeedbackActivity.class, "很好用").getContext();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The subject is the app name resource followed by the suffix.
        assertEquals("二维码扫描意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Text of a page whose only content view is a TextView.
     */
    private static String text(Activity activity) {
        return ((TextView) content(activity)).getText().toString();
    }

    @Test
    public void privacyAndAboutShowTheirTexts() {
        int[] texts = {R.string.privacy_policy, R.string.user_agreement};
        for (int type = 0; type < 2; type++) {
            Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
            assertEquals(type == 0 ? "隐私政策" : "用户协议", privacy.getTitle());
            assertEquals(privacy.getString(texts[type]), text(privacy));
        }
        // Expects the app name and the version name joined by a newline, as AboutActivity builds
        // them.
        assertEquals("二维码扫描\n版本 1.0", text(Robolectric.buildActivity(AboutActivity.class).setup().get()));
    }

    @Test
    public void gridSpacingSplitsGapsAndSkipsFirstRowTop() {
        // getChildAdapterPosition is overridden to read the view's tag, so offsets can be computed
        // without an adapter or a layout pass.
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        // Each row is left, right, top for positions 0 to 3. Across a row the side offsets are
        // 0/20, 10/10 and 20/0, so neighbouring items add up to the 30 gap. Position 3 starts the
        // second row and gets 15 on top, while the first row gets no top offset.
        int[][] leftRightTop = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 15}};
        for (int position = 0; position < 4; position++) {
            View item = new View(grid.getContext());
            item.setTag(position);
            Rect offsets = new Rect();
            new GridSpacingItemDecoration(3, 15, 30).getItemOffsets(offsets, item, grid, null);
            assertArrayEquals(leftRightTop[position], new int[]{offsets.left, offsets.right, offsets.top});
        }
    }
}
