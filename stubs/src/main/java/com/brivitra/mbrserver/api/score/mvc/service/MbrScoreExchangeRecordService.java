// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service;

/**
 * 会员积分兑换记录 (complex-server calls none of its methods)
 */
public interface MbrScoreExchangeRecordService {
}
