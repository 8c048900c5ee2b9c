/*
 * Fetches the location data as raw JSON text. It checks by substring that a district and a
 * province are present and that two named entries are absent.
 */
package com.brivitra.complexserver.common;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommonServiceTest extends ServerTestBase {

    @Test
    public void locationsWithoutTheCountry() {
        String locations = JSON.parseObject(rest.getForObject("/complex-srv/common/find-location", String.class)).getString("data");
        assertTrue(locations.contains("东城区") && locations.contains("广东省"));
        assertFalse(locations.contains("中国") || locations.contains("钓鱼岛"));
    }
}
