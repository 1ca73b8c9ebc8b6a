/*
 * Checks the area proxy screen and the store finder. The proxy test feeds one MyAreaProxy answer
 * and reads the level sections it fills. The store tests skip AMap's services, which do not run
 * here, by handing the store screen a location result through its listener or a search result
 * through its Setrefresh method, then check the list and the navigation intent.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.obrorex.bamboo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My area proxies and the 竹贝之家 store finder. */
public class ProxyAndStoresTest extends MineTestSupport {

    @Test
    public void myProxiesShowOwnAreasAsChipsAndDownstreamAreasAsLists() {
        signIn();
        // Own proxies hold one province and two cities and no district; downstream proxies hold
        // two cities only.
        server.supply("/identity/api/User/MyAreaProxy", "{\"code\":\"Success\",\"data\":{"
                + "\"myProxy\":[{\"areaLevel\":\"province\",\"names\":[\"浙江省\"]},{\"areaLevel\":\"city\",\"names\":[\"杭州市\",\"宁波市\"]}],"
                + "\"downProxy\":[{\"areaLevel\":\"city\",\"names\":[\"温州市\",\"嘉兴市\"]}]}}");
        MyProxyActivity a = open(MyProxyActivity.class);
        await(() -> a.findViewById(R.id.province_ly).isShown());
        // Each level shows the count of its names: one province, two cities.
        assertEquals("1", text(a, R.id.province_num));
        assertEquals("浙江省", ((TextView) ((ViewGroup) a.findViewById(R.id.province_list)).getChildAt(0)).getText().toString());
        assertEquals("2", text(a, R.id.city_num));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.city_list)).getChildCount());
        // There is no district entry, so the district section stays hidden.
        assertFalse(a.findViewById(R.id.area_ly).isShown());

        assertTrue(a.findViewById(R.id.downcity_ly).isShown());
        // Downstream sections are shown only for levels present in downProxy, here city alone.
        assertFalse(a.findViewById(R.id.downarea_ly).isShown());
        RecyclerView cities = (RecyclerView) a.findViewById(R.id.downcity_recycler);
        assertEquals(2, cities.getAdapter().getItemCount());
        assertNotNull(findText(cities, "嘉兴市"));
    }

    private BambHouseActivity openStores() {
        signIn();
        // Both location permissions are granted before the store screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return open(BambHouseActivity.class);
    }

    /** AMap's location service does not run on the host; the test gives the client's answer. */
    @Test
    public void withoutALocationFixTheStoreFinderSaysSoAndListsNothing() {
        BambHouseActivity a = openStores();
        AMapLocation failed = new AMapLocation("lbs");
        // The location carries an error code, so the screen shows 定位失败 and fills no rows.
        failed.setErrorCode(12);
        a.locationListener.onLocationChanged(failed);
        idle();
        assertEquals("定位失败", text(a, R.id.state_spc));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * AMap's POI search answers from AMap's servers, which the host cannot reach; the test hands
     * the screen the search result as the search listener would.
     */
    @Test
    public void aStoreFoundIsListedWithItsAddressAndOpensNavigationInAnInstalledMapApp() throws Exception {
        BambHouseActivity a = openStores();
        PoiItem store = new PoiItem("1", new LatLonPoint(0.01, 0.0), "竹贝之家西湖店", "文三路1号");
        store.setProvinceName("浙江省");
        store.setCityName("杭州市");
        store.setAdName("西湖区");
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(store);
        // Setrefresh is reached through reflection with setAccessible, since the test does not
        // call it directly.
        Method refresh = BambHouseActivity.class.getDeclaredMethod("Setrefresh", PoiResult.class);
        refresh.setAccessible(true);
        // Wraps the one store in a paged result, the shape the screen receives from a search.
        refresh.invoke(a, PoiResult.createPagedResult(null, null, null, null, 10, 1, pois));
        idle();

        View list = a.findViewById(R.id.recycler_view);
        assertTrue(list.isShown());
        assertNotNull(findText(list, "竹贝之家西湖店"));
        // The address line joins province, city, district and street address with no separators.
        assertNotNull(findText(list, "浙江省杭州市西湖区文三路1号"));
        assertNotNull(findText(list, "1.1km"));

        // With no map app installed the tap only shows a toast.
        click(a, R.id.address_go);
        assertEquals("您未安装任何地图软件", toastText());
        PackageInfo amap = new PackageInfo();
        amap.packageName = BambHouseActivity.AUTONAVI_PACKAGENAME;
        // Registering a package under the AMap navigation package name makes the screen treat the
        // map app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(a, R.id.address_go);
        Intent route = started(a);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?"));
        // The route URI takes its destination from the store's latitude, longitude and title.
        assertTrue(route.getDataString().contains("dlat=0.01&dlon=0.0&dname=竹贝之家西湖店"));
    }
}
