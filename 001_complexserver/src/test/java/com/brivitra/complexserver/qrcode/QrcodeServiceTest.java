/*
 * Exercises the QR code endpoints with fastjson through the rest template of ServerTestBase: save,
 * filter, fetch by id and by code, rename, and logout. Other tests sync a code generated by the
 * code service for a merchant, check refusals, and log out a row inserted directly through the
 * mapper. Names carry System.nanoTime(), so each test's rows stay apart in find-by-condition. The
 * local post returns the whole Result, and the tests read success, errMsg or data from it
 * themselves.
 */
package com.brivitra.complexserver.qrcode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.complexserver.ServerTestBase;
import com.brivitra.complexserver.qrcode.mvc.dao.mapper.AutoQrcodeMapper;
import com.brivitra.complexserver.qrcode.mvc.dao.model.AutoQrcode;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Merchant 10001 (GS10001) and its staff 20001 / 20002 are in the stand-in's seed; qrcode-service is the stand-in.
 */
public class QrcodeServiceTest extends ServerTestBase {

    /**
     * Writes a row with no image and checks that logout removed it.
     */
    @Autowired
    private AutoQrcodeMapper autoQrcodeMapper;

    @Test
    public void qrCodesOfAMerchant() throws Exception {
        String name = "qr" + System.nanoTime();
        // Two codes for the same merchant, each with a different staff member.
        assertTrue(post("/complex-srv-qrcode/save", command(name + "a", 20001L)).getBoolean("success"));
        assertTrue(post("/complex-srv-qrcode/save", command(name + "b", 20002L)).getBoolean("success"));

        JSONObject condition = new JSONObject();
        condition.put("merchantId", 10001L);
        condition.put("nameFilter", name);
        JSONArray found = post("/complex-srv-qrcode/find-by-condition", condition).getJSONArray("data");
        // The name filter matches both saved names, and exactly two must come back.
        assertEquals(2, found.size());
        // Adding staffId narrows the result to the second code.
        condition.put("staffId", 20002L);
        JSONObject second = post("/complex-srv-qrcode/find-by-condition", condition).getJSONArray("data").getJSONObject(0);
        assertEquals(name + "b", second.getString("name"));
        assertEquals("李强", second.getString("staffName"));
        // The url must be a file URI, since Paths.get(URI) rejects other schemes.
        Path image = Paths.get(new URI(second.getString("url")));
        // A PNG file begins with one byte followed by the letters PNG, so bytes 1 to 3 are
        // checked.
        assertEquals("PNG", new String(Files.readAllBytes(image), 1, 3, "ISO-8859-1"));

        JSONObject byId = post("/complex-srv-qrcode/get/" + second.getLong("id"), null).getJSONObject("data");
        assertEquals(second.getString("code"), byId.getString("code"));
        // Looking up by code must return the same code.
        assertEquals(byId.getString("code"), post("/complex-srv-qrcode/get-by-code/" + byId.getString("code"), null).getJSONObject("data").getString("code"));

        JSONObject modify = new JSONObject();
        modify.put("id", second.getLong("id"));
        modify.put("name", name + "c");
        // Modify needs only the id and the fields to change.
        assertTrue(post("/complex-srv-qrcode/modify", modify).getBoolean("success"));
        assertEquals(name + "c", post("/complex-srv-qrcode/get/" + second.getLong("id"), null).getJSONObject("data").getString("name"));

        JSONObject delete = new JSONObject();
        delete.put("id", second.getLong("id"));
        delete.put("merchantId", 10001L);
        assertTrue(post("/complex-srv-qrcode/logout", delete).getBoolean("success"));
        // After logout the record is gone (null data) and its image file is deleted.
        assertNull(post("/complex-srv-qrcode/get/" + second.getLong("id"), null).get("data"));
        assertFalse(Files.exists(image));
    }

    @Test
    public void codeActivatedElsewhereIsSynced() {
        // A code created by the code service for GS10001 is then synced here.
        String code = generate("GS10001");
        JSONObject command = new JSONObject();
        command.put("merchantNum", "GS10001");
        command.put("code", code);
        command.put("name", "sync" + System.nanoTime());
        command.put("url", "http://127.0.0.1:9090/qr/" + code);
        assertTrue(post("/complex-srv-qrcode/sync-active", command).getBoolean("success"));
        JSONObject condition = new JSONObject();
        condition.put("merchantId", 10001L);
        condition.put("nameFilter", command.getString("name"));
        assertEquals(code, post("/complex-srv-qrcode/find-by-condition", condition).getJSONArray("data").getJSONObject(0).getString("code"));

        // a code of another merchant: qrcode-service refuses it, nothing is saved
        command.put("code", generate("GS10002"));
        command.put("name", "sync" + System.nanoTime());
        assertTrue(post("/complex-srv-qrcode/sync-active", command).getString("errMsg").contains("其他商户"));
        condition.put("nameFilter", command.getString("name"));
        assertNull(post("/complex-srv-qrcode/find-by-condition", condition).get("data"));
        // An unknown merchant number is refused.
        command.put("merchantNum", "NOSUCH");
        assertEquals("无此商户", post("/complex-srv-qrcode/sync-active", command).getString("errMsg"));
    }

    @Test
    public void wrongRequestsAreRefused() {
        JSONObject modify = new JSONObject();
        modify.put("id", -1L);
        // Modifying a missing id is refused with a not-exists message.
        assertTrue(post("/complex-srv-qrcode/modify", modify).getString("errMsg").contains("不存在"));
        JSONObject save = command("x", null);
        // Saving for merchant -1 fails.
        save.put("merchantId", -1L);
        assertFalse(post("/complex-srv-qrcode/save", save).getBoolean("success"));
        JSONObject delete = new JSONObject();
        delete.put("id", -1L);
        delete.put("merchantId", 10001L);
        // Logging out a missing id is refused in the same way.
        assertTrue(post("/complex-srv-qrcode/logout", delete).getString("errMsg").contains("不存在"));
    }

    @Test
    public void codeWithoutImageIsDeleted() {
        AutoQrcode noImage = new AutoQrcode();
        // The id comes from the clock, and no url is set, so logout must handle a row without an
        // image.
        noImage.setId(System.currentTimeMillis());
        noImage.setMerchantId(10001L);
        noImage.setCode(generate("GS10001"));
        noImage.setName("noimage" + System.nanoTime());
        autoQrcodeMapper.insertSelective(noImage);
        JSONObject delete = new JSONObject();
        delete.put("id", noImage.getId());
        delete.put("merchantId", 10001L);
        assertTrue(post("/complex-srv-qrcode/logout", delete).getBoolean("success"));
        // The row must be removed from the table itself.
        assertNull(autoQrcodeMapper.selectByPrimaryKey(noImage.getId()));
    }

    private String generate(String merNum) {
        JSONObject command = new JSONObject();
        command.put("merchantNo", merNum);
        // Asks the code service for one code for the merchant and returns data.qrcodeNumber.
        return JSON.parseObject(rest.postForObject("http://127.0.0.1:9090/qrcode-batch/generate-single-qrcode-batch", command, String.class))
                .getJSONObject("data").getString("qrcodeNumber");
    }

    /**
     * A save body for merchant 10001 with amount 100; staffId may be null.
     */
    private static JSONObject command(String name, Long staffId) {
        JSONObject command = new JSONObject();
        command.put("merchantId", 10001L);
        command.put("name", name);
        command.put("amount", 100);
        command.put("description", "收银台");
        command.put("staffId", staffId);
        return command;
    }

    private JSONObject post(String path, Object body) {
        // Parses the whole reply; a null body is posted without content.
        return JSON.parseObject(rest.postForObject(path, body, String.class));
    }
}
