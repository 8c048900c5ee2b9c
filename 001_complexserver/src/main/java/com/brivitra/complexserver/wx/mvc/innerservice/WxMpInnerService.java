/*
 * Stores and looks up the wx_mp binding between a merchant and its authorized official account.
 */
package com.brivitra.complexserver.wx.mvc.innerservice;

import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;

import java.util.List;

public interface WxMpInnerService {

    /**
     * When required is true, the lookup must fail loudly instead of returning null if no binding
     * exists.
     */
    AutoWxMp getByMerchantId(Long merchantId, boolean required);

    /**
     * 解绑公众号
     * @param appid 公众号appid
     */
    void unauthorized(String appid);


    void save(AutoWxMp autoWxMp);

    void updateById(AutoWxMp autoWxMp);


    /**
     * 获得所有公众号
     * @return 所有公众号
     */
    List<AutoWxMp> getAll();
}
