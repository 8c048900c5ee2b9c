package com.brivitra.complexserver;

import com.brivitra.complexserver.base.main.ComplexServerApplication;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.client.RestTemplate;

import standin.StandInServer;

/**
 * The server on its own port (the payment callback task posts to it), against the services that bin/services starts and
 * the stand-in server, started once in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ComplexServerApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
public abstract class ServerTestBase {

    private static boolean standInStarted;

    /** sends the body of a GET too: some GET mappings of the API take one */
    protected static final RestTemplate HTTP = new RestTemplate(new HttpComponentsClientHttpRequestFactory() {
        @Override
        protected HttpUriRequest createHttpUriRequest(HttpMethod method, URI uri) {
            if (method != HttpMethod.GET) {
                return super.createHttpUriRequest(method, uri);
            }
            HttpEntityEnclosingRequestBase get = new HttpEntityEnclosingRequestBase() {
                @Override
                public String getMethod() {
                    return "GET";
                }
            };
            get.setURI(uri);
            return get;
        }
    });

    @Autowired
    protected TestRestTemplate rest;

    @BeforeClass
    public static synchronized void startStandIn() {
        if (!standInStarted) {
            StandInServer.start();
            standInStarted = true;
        }
    }
}
