/*
 * Walks from the main screen's fourth tab into the large market and checks that a bamboo-type chip
 * plus submit sends a filtered market request. Waiting on the package config request before
 * tapping the large button, and on the first market request before reading the chips, keeps the
 * steps in the order the screen makes its requests.
 */
package com.obrorex.bamboo.large;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ScreenTestBase;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.OtcFragment;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The large market in the main screen's OTC tab, the way into the other large screens. */
public class LargeMarketTest extends ScreenTestBase {

    @Test
    public void bambooTypeChipsFilterTheLargeMarket() throws Exception {
        signIn();
        // The first type has a blank exName and no mixName. The second has a mixName, which
        // becomes its chip's label.
        server.supply("/host/api/OTC/GetPackageConfig", "{\"code\":\"Success\",\"data\":{\"typeList\":["
                + "{\"packageId\":\"hz\",\"packageName\":\"猴竹\",\"exName\":\" \"},"
                + "{\"packageId\":\"cz\",\"packageName\":\"慈竹\",\"exName\":\"大窝\",\"mixName\":\"慈竹-大窝\"}]}}");
        MainActivity main = open(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        idle();
        OtcFragment otc = null;
        // Keeps the last OtcFragment found among the fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OtcFragment) {
                otc = (OtcFragment) f;
            }
        }
        View root = otc.getView();
        request("/host/api/OTC/GetPackageConfig");
        click(root.findViewById(R.id.rb_large));
        // The market request follows the tap after a delay, and 300 ms of looper time lets it run.
        later(300);
        request("/host/api/OTC/EntrustBigMarketList");
        RecyclerView chips = (RecyclerView) root.findViewById(R.id.bamboo_type_recy);
        await(() -> chips.getAdapter().getItemCount() == 2);
        assertEquals("慈竹-大窝", text(row(chips, 1), R.id.bamb_value));

        click(row(chips, 1).findViewById(R.id.bamb_value));
        click(root.findViewById(R.id.submit));
        later(300);
        // The second request to the market list is the filtered one, and body reads the last
        // request to that path.
        await(() -> count("/host/api/OTC/EntrustBigMarketList") == 2);
        JSONObject body = body("/host/api/OTC/EntrustBigMarketList");
        assertEquals("cz", body.getString("packageId"));
        assertEquals("大窝", body.getString("exName"));
        assertEquals("large", body.getString("marketType"));
    }
}
