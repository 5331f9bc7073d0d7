/*
 * Drives the personal info screen and the tag screen end to end, checking each edit both on screen
 * and on the server through server(), which fetches the logged-in account's profile. Tags are
 * seeded straight into the backend store with Backend.put before the screens load them. The avatar
 * step delivers a temp file through the picture selector's static result listener, so the avatar
 * tap must come first to open the selector.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.tap;
import static com.telrivo.app.mine.MineTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    private static MemberUseBean server() {
        return OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getMemberUser();
    }

    /**
     * Each item on the info screen is an included row whose current value is shown in
     * tv_item_right_two.
     */
    private static String right(Activity info, int item) {
        TextView two = info.findViewById(item).findViewById(R.id.tv_item_right_two);
        return two.getText().toString();
    }

    @Test
    public void editAvatarSexNicknameAndTagsFromMineTab() throws Exception {
        String nick = login("13712000011").getMemberUser().getMemberNickname();
        for (String tag : new String[]{"我的标签甲", "我的标签乙"}) {
            Map<String, Object> row = new HashMap<>();
            row.put("tagName", tag);
            // Adds a row to the backend's tags table so the tag screen lists it.
            Backend.put("tags", row);
        }
        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.bv_person_info));
        Activity info = openStarted(main);
        waitUntil(() -> nick.equals(right(info, R.id.item_nick_name)));
        Thread.sleep(300);

        // avatar: picked in the gallery, uploaded with the credential, bound to the profile
        tap(info.findViewById(R.id.iv_circle_header));
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        media.setPath(png.getPath());
        // Delivers the picked file through the selector's static result listener, which the
        // preceding avatar tap set.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitUntil(() -> "头像上传成功".equals(MineTabTest.toast()));
        // A non-empty photo URL on the server shows that the upload was bound to the profile.
        assertFalse(server().getPhotoUrl().isEmpty());

        // sex: 女 picked and confirmed
        tap(info.findViewById(R.id.item_sex));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) MineTabTest.find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class)).setValue(1);
        // performClick is called directly, without tap's looper idle and delay.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> server().isGender());

        // birthday: the picker opens on 1970-01-01 when none is set; confirming saves it
        tap(info.findViewById(R.id.item_birthday));
        // Confirming without touching the picker saves the date it opened on.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("1970-01-01", right(info, R.id.item_birthday));
        waitUntil(() -> "1970-01-01".equals(server().getBirthday()));

        // nickname: the edit screen's rules, then a new name saved and shown back
        tap(info.findViewById(R.id.item_nick_name));
        Activity nickScreen = openStarted(info);
        EditText et = nickScreen.findViewById(R.id.et_nick_name);
        // Saving the unchanged name is refused with a toast; whitespace only is then refused as an
        // empty name.
        tap(nickScreen.findViewById(R.id.btn_save));
        assertEquals("请输入不同的昵称", MineTabTest.toast());
        et.setText("  ");
        tap(nickScreen.findViewById(R.id.btn_save));
        assertEquals("请输入昵称", MineTabTest.toast());
        // This is 3 Chinese characters plus 23 letters, 26 in all; the field keeps 20, and the
        // counter reads 20/20.
        et.setText("新名字abcdefghijklmnopqrstuvw");
        assertEquals(20, et.getText().length());
        assertEquals("20/20", ((TextView) nickScreen.findViewById(R.id.tv_total_num)).getText().toString());
        et.setText("小狗旺财");
        tap(nickScreen.findViewById(R.id.btn_save));
        // A successful save finishes the nickname screen, and the info screen then shows the new
        // name.
        assertTrue(nickScreen.isFinishing());
        waitUntil(() -> "小狗旺财".equals(right(info, R.id.item_nick_name)));
        assertEquals("小狗旺财", server().getMemberNickname());

        // tags: two picked, saved, shown back joined
        tap(info.findViewById(R.id.item_tag));
        Activity tagScreen = openStarted(info);
        View grid = tagScreen.findViewById(R.id.recyclerview);
        waitUntil(() -> MineTabTest.hasText(grid, "我的标签乙"));
        tap(withText(grid, "我的标签甲"));
        tap(withText(grid, "我的标签乙"));
        tap(tagScreen.findViewById(R.id.btn_save_tag));
        // The chosen tags are shown joined with a vertical bar, in the order they were tapped.
        assertEquals("我的标签甲|我的标签乙", right(info, R.id.item_tag));
        waitUntil(() -> OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getTags().size() == 2);
    }

    @Test
    public void tagPickerKeepsAtMostThreeAndDropsATappedOne() throws Exception {
        // Opens the tag screen directly with the intent_tags extra it reads, without going through
        // the info screen.
        login("13712000012");
        String[] names = {"规则标签一", "规则标签二", "规则标签三", "规则标签四"};
        for (String tag : names) {
            Map<String, Object> row = new HashMap<>();
            row.put("tagName", tag);
            Backend.put("tags", row);
        }
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.telrivo.app.activity.mine.ModifyTagActivity.class).putExtra("intent_tags", "");
        Activity tags = org.robolectric.Robolectric.buildActivity(com.telrivo.app.activity.mine.ModifyTagActivity.class, intent).setup().get();
        View grid = tags.findViewById(R.id.recyclerview);
        waitUntil(() -> MineTabTest.hasText(grid, names[3]));
        // All four are tapped: the fourth is refused with the limit toast, so only the first three
        // are chosen.
        for (String name : names) {
            tap(withText(grid, name));
        }
        assertEquals("最多只能选3个", MineTabTest.toast());
        View chosen = tags.findViewById(R.id.flsv);
        assertFalse(MineTabTest.hasText(chosen, names[3]));
        // Taps the grandparent of the chosen tag's text, its chip container, to drop the first
        // tag.
        tap((View) withText(chosen, names[0]).getParent().getParent());
        assertFalse(MineTabTest.hasText(chosen, names[0]));
        tap(tags.findViewById(R.id.btn_save_tag));
        waitUntil(() -> "更新个人信息成功".equals(MineTabTest.toast()));
        java.util.List<com.telrivo.app.bean.UserTagBean> saved = OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getTags();
        // The second and third names are saved, in that order, and nothing else.
        assertEquals(names[1], saved.get(0).getTagName());
        assertEquals(names[2], saved.get(1).getTagName());
        assertEquals(2, saved.size());
    }
}
