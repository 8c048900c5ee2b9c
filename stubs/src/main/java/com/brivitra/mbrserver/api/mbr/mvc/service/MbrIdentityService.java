// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

/**
 * 会员身份信息 (complex-server calls none of its methods)
 */
public interface MbrIdentityService {
}
