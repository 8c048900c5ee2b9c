/*
 * Exercises the merchant sync endpoints end to end. save creates a merchant and its contact staff,
 * and saveTmp does the same under a caller-chosen merchant id. update changes the contact on both
 * records, and badly formed or duplicate mobiles are refused. Values derived from nanoTime keep
 * runs apart, and effects are checked through the server's Feign clients.
 */
package com.brivitra.complexserver.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.complexserver.ServerTestBase;
import com.brivitra.complexserver.base.feignclient.MerServiceClient;
import com.brivitra.complexserver.base.feignclient.StaffServiceClient;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.QueryStaffListCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * merchant-server and mbr-server are the stand-ins, looked at here through the server's own Feign clients.
 */
public class BCRMSyncServiceTest extends ServerTestBase {

    @Autowired
    private MerServiceClient merServiceClient;
    @Autowired
    private StaffServiceClient staffServiceClient;

    @Test
    public void merchantsAreOnboardedAndUpdated() {
        JSONObject command = command();
        // A successful sync answers with no body, which post turns into empty text. An error
        // answers with a JSON Result instead.
        assertEquals("", post("/bcrm/sync/save", command));
        MerInfoDTO merchant = merServiceClient.getInfoByMerNum(command.getString("merNum")).getData();
        assertEquals(command.getString("name"), merchant.getName());
        // Kept so the update below can be checked against the same staff id.
        StaffDTO staff = staffOf(merchant.getId(), command.getString("contactMobile"));

        JSONObject tmp = command();
        // A nanoTime-based merchant id per run, under which saveTmp creates the merchant.
        tmp.put("merchantId", System.nanoTime());
        assertEquals("", post("/bcrm/sync/saveTmp", tmp));
        assertEquals(tmp.getString("merNum"), merServiceClient.getInfo(tmp.getLong("merchantId")).getData().getMerNum());
        assertEquals(tmp.getString("contactName"), staffOf(tmp.getLong("merchantId"), tmp.getString("contactMobile")).getRealname());

        // The update names the merchant only by merNum. Its contact change must reach both the
        // staff record and the merchant's contact mobile.
        JSONObject update = new JSONObject();
        update.put("merNum", command.getString("merNum"));
        update.put("contactName", "新联系人");
        update.put("contactMobile", mobile());
        assertEquals("", post("/bcrm/sync/update", update));
        assertEquals("新联系人", staffServiceClient.getInfo(staff.getId()).getData().getRealname());
        assertEquals(update.getString("contactMobile"), merServiceClient.getInfo(merchant.getId()).getData().getContactMobile());
    }

    @Test
    public void wrongMobilesAreRefused() {
        JSONObject command = command();
        // This fixed number is expected to be registered already, so the save is refused as a
        // duplicate.
        command.put("contactMobile", "13900010001");
        assertEquals("新增商户手机号存在", JSON.parseObject(post("/bcrm/sync/save", command)).getString("errMsg"));

        // refused before anything is created at the other services
        command.put("contactMobile", "12345");
        assertEquals("请输入正确的手机号码格式", JSON.parseObject(post("/bcrm/sync/save", command)).getString("errMsg"));
        assertNull(merServiceClient.getInfoByMerNum(command.getString("merNum")).getData());
        command.put("merchantId", System.nanoTime());
        assertEquals("请输入正确的手机号码格式", JSON.parseObject(post("/bcrm/sync/saveTmp", command)).getString("errMsg"));
        // saveTmp checks the format too, and leaves no merchant under the given id.
        assertNull(merServiceClient.getInfo(command.getLong("merchantId")).getData());
    }

    /**
     * Takes the first staff matching the merchant and mobile. If none match, get(0) throws and
     * fails the test.
     */
    private StaffDTO staffOf(Long merchantId, String mobile) {
        QueryStaffListCondition condition = new QueryStaffListCondition();
        condition.setMerchantId(merchantId);
        condition.setMobile(mobile);
        return staffServiceClient.queryList(condition).getData().getItems().get(0);
    }

    /**
     * A fresh merNum and appId per call keep records from meeting those of other tests or runs.
     */
    private static JSONObject command() {
        JSONObject command = new JSONObject();
        command.put("merNum", "BC" + System.nanoTime());
        command.put("name", "测试加油站");
        command.put("industryId", 1L);
        command.put("contactName", "联系人");
        command.put("contactMobile", mobile());
        command.put("agentName", "代理商");
        command.put("appId", "up-app-" + System.nanoTime());
        command.put("appSecret", "secret");
        return command;
    }

    /**
     * Appends nanoTime modulo 100000000 to 137, zero-padded to eight digits. A remainder of 4521
     * gives 13700004521.
     */
    private static String mobile() {
        return "137" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /**
     * Maps a missing response body to empty text, so a bodiless success compares equal to it.
     */
    private String post(String path, Object body) {
        String answer = rest.postForObject(path, body, String.class);
        return answer == null ? "" : answer;
    }
}
