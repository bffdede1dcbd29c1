/*
 * Tests LocationTable's lookups on the location data of the store that TableTestBase opens: by
 * code, by search text and by parent code. Each call takes a ResultCall whose resultCallback puts
 * the answer in a Box, and TableTestBase.await runs the main looper until that Box is set.
 */
package com.torleza.seeyou.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.AtomicLocation;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.LocationEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTableTest extends TableTestBase {

    /**
     * Looks a place up by code and blocks until the table answers.
     */
    private static Location locate(int code) {
        final Box<Location> box = new Box<>();
        SQLiteMgr.getInstance().getLocationTable().locateByCode(code, new ResultCall<Location>() {{
            resultCallback = new Result<Location>() {
                @Override
                public void onResult(Location location) {
                    box.set(location);
                }
            };
        }});
        return await(box);
    }

    @Test
    public void aCityIsFoundByCodeWithItsProvince() {
        // 330100 is expected to resolve to a city with its province filled in and no district.
        Location location = locate(330100);

        assertEquals("浙江省", location.province.name);
        assertEquals("杭州市", location.city.name);
        assertNull(location.district);
        assertEquals(330100, location.code);
    }

    @Test
    public void anUnknownCodeGivesThePlaceholderPlace() {
        // A code with no row still gives a Location, carrying the placeholder names checked below
        // rather than null.
        Location location = locate(999999);

        assertEquals("西柚星省", location.province.name);
        assertEquals("市", location.city.name);
    }

    @Test
    public void aCityIsFoundBySearchWithItsProvince() {
        final Box<List<List<LocationEntry>>> box = new Box<>();
        // Each match comes back as its own list: the matched city with its children first, then
        // its province, which has no children.
        SQLiteMgr.getInstance().getLocationTable().searchCity("hang", new ResultCall<List<List<LocationEntry>>>() {{
            resultCallback = new Result<List<List<LocationEntry>>>() {
                @Override
                public void onResult(List<List<LocationEntry>> entries) {
                    box.set(entries);
                }
            };
        }});

        List<List<LocationEntry>> found = await(box);
        assertEquals(1, found.size());
        assertEquals("杭州市", found.get(0).get(0).location.name);
        // The city's children are expected in a fixed order, so index 1 is always the same
        // district.
        assertEquals("西湖区", found.get(0).get(0).children.get(1).name);
        assertEquals("浙江省", found.get(0).get(1).location.name);
        assertNull(found.get(0).get(1).children);
    }

    @Test
    public void aProvinceListsItsCities() {
        final Box<List<AtomicLocation>> box = new Box<>();
        // The children of 440000 are expected as exactly two cities, in this order.
        SQLiteMgr.getInstance().getLocationTable().getChildren(440000, new ResultCall<List<AtomicLocation>>() {{
            resultCallback = new Result<List<AtomicLocation>>() {
                @Override
                public void onResult(List<AtomicLocation> children) {
                    box.set(children);
                }
            };
        }});

        List<AtomicLocation> cities = await(box);
        assertEquals(2, cities.size());
        assertEquals("广州市", cities.get(0).name);
        assertEquals("深圳市", cities.get(1).name);
        assertEquals(1, cities.get(1).locationLevel);
    }
}
