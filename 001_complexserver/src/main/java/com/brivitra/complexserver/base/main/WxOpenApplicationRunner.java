/*
 * Fills the WeChat Open cache once at startup: Spring Boot calls run after the context has been
 * refreshed, and run has WxOpenCacheInnerService execute cacheAllMpAuthorizerRefreshToken.
 */
package com.brivitra.complexserver.base.main;

import com.brivitra.complexserver.wx.mvc.innerservice.WxOpenCacheInnerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class WxOpenApplicationRunner implements ApplicationRunner {

	private static final Logger log =
	        LoggerFactory.getLogger(WxOpenApplicationRunner.class);

	@Autowired
    private WxOpenCacheInnerService wxOpenCacheInnerService;

	
	@Override
	public void run(ApplicationArguments args) throws Exception {
		// An exception thrown here leaves run, and Spring Boot then fails the application start.
		wxOpenCacheInnerService.cacheAllMpAuthorizerRefreshToken();
	}

}
