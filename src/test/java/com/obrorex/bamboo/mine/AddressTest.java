/*
 * Tests of the address list and address editor screens against server replies supplied per path.
 * openList signs in and serves two addresses, a default one with id 7 and a non-default one with
 * id 8. It then waits until both rows are inflated, so tests can index rows 0 and 1 in reply
 * order. Editor tests fill fields with type(), take the area from the picker dialog's submit
 * button and save through the title bar action. They then read the JSON body of the add, update or
 * delete request. The "type" extra 1 puts the list in pick mode, where a row tap finishes the list
 * with that address instead of opening the editor.
 */
package com.obrorex.bamboo.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;

import ch.ielse.view.SwitchView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book, its editor, and picking an address for another screen. */
public class AddressTest extends MineTestSupport {

    /**
     * The list endpoint is supplied again in listReloadsWhenTheEditorCloses, so its reply can
     * differ between two loads of the same screen.
     */
    private static final String LIST = "/identity/api/User/GetUserLocations";
    /**
     * HOME has id 7 and is the default address; WORK has id 8 and is not. The rows therefore
     * differ in the default badge and the ids in request bodies.
     */
    private static final String HOME = "{\"locationId\":7,\"contactName\":\"张三\",\"contactNumber\":\"13800000000\","
            + "\"area\":\"北京市北京市东城区\",\"detail\":\"竹林路1号\",\"isDefault\":true}";
    private static final String WORK = "{\"locationId\":8,\"contactName\":\"李四\",\"contactNumber\":\"13900000000\","
            + "\"area\":\"上海市上海市黄浦区\",\"detail\":\"竹贝街2号\",\"isDefault\":false}";

    private AdressListActivity openList(Intent intent) {
        signIn();
        server.supply(LIST, "{\"code\":\"Success\",\"data\":[" + HOME + "," + WORK + "]}");
        AdressListActivity a = open(AdressListActivity.class, intent);
        // Waiting for exactly two children ties every later getChildAt index to the order of the
        // reply's data array.
        await(() -> ((ViewGroup) a.findViewById(R.id.adress_list)).getChildCount() == 2);
        return a;
    }

    @Test
    public void listShowsTheAddressesAndOpensTheEditorToAddOrEdit() {
        AdressListActivity a = openList(intent(AdressListActivity.class));
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.adress_list);
        assertEquals("张三", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.adress_name)).getText().toString());
        // The area line shows the area and the detail joined with no separator.
        assertEquals("上海市上海市黄浦区竹贝街2号",
                ((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.adress_area)).getText().toString());
        assertTrue(rows.getChildAt(0).findViewById(R.id.adress_default).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.adress_default).isShown());

        click(rows.getChildAt(1));
        Intent edit = started(a);
        assertEquals(AdressEditActivity.class.getName(), edit.getComponent().getClassName());
        // Editing passes the tapped row's address as JSON in DataBean, whereas adding passes no
        // DataBean at all.
        assertTrue(edit.getStringExtra("DataBean").contains("\"locationId\":8"));
        click(a, R.id.adress_add);
        Intent add = started(a);
        assertEquals(AdressEditActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getStringExtra("DataBean"));
    }

    @Test
    public void listReloadsWhenTheEditorCloses() {
        signIn();
        server.supply(LIST, "{\"code\":\"Success\",\"data\":[" + HOME + "]}");
        // A kept controller is used instead of open() so the same activity instance can be paused
        // and resumed later.
        ActivityController<AdressListActivity> controller =
                Robolectric.buildActivity(AdressListActivity.class, intent(AdressListActivity.class)).setup();
        ViewGroup rows = (ViewGroup) controller.get().findViewById(R.id.adress_list);
        await(() -> rows.getChildCount() == 1);
        server.supply(LIST, "{\"code\":\"Success\",\"data\":[" + HOME + "," + WORK + "]}");
        // Pausing and resuming, as happens when the editor closes over the list, must trigger a
        // fresh fetch that picks up the two-address reply.
        controller.pause().resume();
        await(() -> rows.getChildCount() == 2);
    }

    @Test
    public void pickModeReturnsTheChosenAddress() {
        // Extra "type" 1 selects pick mode.
        AdressListActivity a = openList(intent(AdressListActivity.class).putExtra("type", 1));
        click(((ViewGroup) a.findViewById(R.id.adress_list)).getChildAt(1));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The result carries the row's id, name and phone, and its area alone without the detail.
        assertEquals(8, result.getIntExtra("addressId", 0));
        assertEquals("李四", result.getStringExtra("name"));
        assertEquals("13900000000", result.getStringExtra("phone"));
        assertEquals("上海市上海市黄浦区", result.getStringExtra("area"));
    }

    @Test
    public void newAddressTakesTheAreaFromThePickerAndIsSaved() {
        signIn();
        server.supply("/identity/api/User/SetUserLocation", OK);
        AdressEditActivity a = open(AdressEditActivity.class);
        type(a, R.id.shipping_person, "王五");
        type(a, R.id.shipping_contact, "1370000");
        click(a, R.id.choose_adress);
        // Submitting the picker untouched fills the area with the picker's initial selection,
        // which is checked below.
        click(dialog().findViewById(R.id.picker_submit));
        assertEquals("北京市北京市东城区", text(a, R.id.contact_adress));
        type(a, R.id.adress_detail, "竹林路3号");

        // A seven-digit number is refused with a toast and nothing is sent. The same save is then
        // retried with an eleven-digit number.
        clickTitleRight(a);
        assertEquals("请输入正确的手机号", toastText());
        assertTrue(sent("/identity/api/User/SetUserLocation").isEmpty());
        type(a, R.id.shipping_contact, "13700000000");
        clickTitleRight(a);

        JsonObject body = json(awaitSent("/identity/api/User/SetUserLocation"));
        assertEquals("王五", body.get("contactName").getAsString());
        assertEquals("13700000000", body.get("contactNumber").getAsString());
        assertEquals("北京市北京市东城区", body.get("area").getAsString());
        assertEquals("竹林路3号", body.get("detail").getAsString());
        await(a::isFinishing);
    }

    @Test
    public void newAddressDefaultSwitchStartsOnSoATapSavesItAsNotDefault() {
        signIn();
        server.supply("/identity/api/User/SetUserLocation", OK);
        AdressEditActivity a = open(AdressEditActivity.class);
        // A new address starts with the switch on, so the single tap later turns it off and
        // isDefault is sent as false.
        assertTrue(((SwitchView) a.findViewById(R.id.isdefault)).isOpened());
        type(a, R.id.shipping_person, "王五");
        type(a, R.id.shipping_contact, "13700000000");
        click(a, R.id.choose_adress);
        click(dialog().findViewById(R.id.picker_submit));
        type(a, R.id.adress_detail, "竹林路3号");
        click(a, R.id.isdefault);
        clickTitleRight(a);

        assertFalse(json(awaitSent("/identity/api/User/SetUserLocation")).get("isDefault").getAsBoolean());
    }

    @Test
    public void editedAddressIsUpdatedWithItsIdAndDefaultSwitch() {
        signIn();
        server.supply("/identity/api/User/UpdateUserLocation", OK);
        // Opening with HOME fills the fields from it. The update still carries locationId 7 and
        // HOME's area even though the area is never picked again.
        AdressEditActivity a = open(AdressEditActivity.class, intent(AdressEditActivity.class).putExtra("DataBean", HOME));
        assertEquals("张三", text(a, R.id.shipping_person));
        assertEquals("竹林路1号", text(a, R.id.adress_detail));
        type(a, R.id.shipping_person, "张三丰");
        // HOME starts as the default, so this tap sends isDefault as false.
        click(a, R.id.isdefault);
        clickTitleRight(a);

        JsonObject body = json(awaitSent("/identity/api/User/UpdateUserLocation"));
        assertEquals(7, body.get("locationId").getAsInt());
        assertEquals("张三丰", body.get("contactName").getAsString());
        assertEquals("北京市北京市东城区", body.get("area").getAsString());
        assertFalse(body.get("isDefault").getAsBoolean());
        await(a::isFinishing);
    }

    @Test
    public void deletingAnAddressAsksFirstThenSendsItsId() {
        signIn();
        server.supply("/identity/api/User/DeleteUserLocation", OK);
        AdressEditActivity a = open(AdressEditActivity.class, intent(AdressEditActivity.class).putExtra("DataBean", WORK));
        click(a, R.id.delete_address);
        Dialog confirm = dialog();
        // Showing the confirmation alone sends nothing; only tvRight in the dialog confirms the
        // delete.
        assertTrue(sent("/identity/api/User/DeleteUserLocation").isEmpty());
        click(confirm.findViewById(R.id.tvRight));
        // WORK's id 8 is the only value checked in the delete body.
        assertEquals(8, json(awaitSent("/identity/api/User/DeleteUserLocation")).get("locationId").getAsInt());
        await(a::isFinishing);
    }
}
