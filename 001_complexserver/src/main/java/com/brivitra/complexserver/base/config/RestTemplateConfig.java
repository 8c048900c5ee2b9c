/*
 * Builds the RestTemplate bean with UTF-8 text converters and a Jackson converter that ignores
 * unknown fields. createFactory picks the request factory from the remote.* values injected into
 * the fields: a positive maxTotalConnect gives a pooled Apache HttpClient, and zero or less gives
 * the JDK's non-pooled factory. The ApplicationContext stored by setApplicationContext is handed
 * to the Jackson builder. Spring sets it while initializing this configuration bean, before its
 * @Bean methods run.
 */
package com.brivitra.complexserver.base.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.transform.Source;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.ResourceHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.converter.support.AllEncompassingFormHttpMessageConverter;
import org.springframework.http.converter.xml.SourceHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig implements ApplicationContextAware
{
    /**
     * Used only so Jackson2ObjectMapperBuilder can create Jackson handler classes through the
     * Spring context.
     */
    private ApplicationContext applicationContext;

    /**
     * Pool limit across all hosts; a value of 0 or less turns pooling off in createFactory.
     */
    @Value("${remote.maxTotalConnect:200}")
    private int maxTotalConnect;

    /**
     * Limit per host (route). With the defaults, at most 20 connections go to one remote host at
     * once, even though 200 are allowed overall.
     */
    @Value("${remote.maxConnectPerRoute:20}")
    private int maxConnectPerRoute;

    /**
     * Milliseconds, like readTimeout, on both the builder and the factory.
     */
    @Value("${remote.connectTimeout:5000}")
    private int connectTimeout;

    @Value("${remote.readTimeout:10000}")
    private int readTimeout;

    /**
     * 这个bean必须是单例,否则线程池重复创建
     * @return
     */
    @Bean
    public RestTemplate restTemplate()
    {
        // Order matters because RestTemplate uses the first converter that can handle a type, so
        // String bodies are treated as UTF-8 text before Jackson can treat them as JSON.
        List<HttpMessageConverter<?>> converterList = new ArrayList<>();
        //stringHttpMessageConverter
        converterList.add(new StringHttpMessageConverter(StandardCharsets.UTF_8));
        //byteArrayHttpMessageConverter
        ByteArrayHttpMessageConverter byteArrayHttpMessageConverter = new ByteArrayHttpMessageConverter();
        byteArrayHttpMessageConverter.setDefaultCharset(StandardCharsets.UTF_8);
        converterList.add(byteArrayHttpMessageConverter);
        ResourceHttpMessageConverter resourceHttpMessageConverter = new ResourceHttpMessageConverter();
        resourceHttpMessageConverter.setDefaultCharset(StandardCharsets.UTF_8);
        converterList.add(resourceHttpMessageConverter);

        SourceHttpMessageConverter<Source> sourceSourceHttpMessageConverter = new SourceHttpMessageConverter<>();
        sourceSourceHttpMessageConverter.setDefaultCharset(StandardCharsets.UTF_8);
        converterList.add(sourceSourceHttpMessageConverter);

        converterList.add(new AllEncompassingFormHttpMessageConverter());
        // With failOnUnknownProperties(false), a response with extra fields still deserializes and
        // the extras are dropped.
        ObjectMapper objectMapper = Jackson2ObjectMapperBuilder.json()
                .applicationContext(applicationContext)
                .failOnUnknownProperties(false)
                .build();
        converterList.add(new MappingJackson2HttpMessageConverter(objectMapper));

        //resttemplate构造器
        RestTemplate restTemplate = new RestTemplateBuilder()
                .requestFactory(this::createFactory)
                .setConnectTimeout(connectTimeout)
                .setReadTimeout(readTimeout)
                .messageConverters(converterList)
                .build();

        // createFactory was passed as a supplier, so the builder calls it to obtain the factory
        // and applies the timeouts to it.
        return restTemplate;
    }

    /**
     * 使用http连接池
     * @return
     */
    private ClientHttpRequestFactory createFactory()
    {
        //默认使用apache的httpclient
        if (maxTotalConnect <= 0)
        {
            // The non-pooled fallback opens a fresh JDK connection per request.
            SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
            factory.setConnectTimeout(connectTimeout);
            factory.setReadTimeout(readTimeout);
            return factory;
        }

        // Pooled connections are not reused once they are 10 seconds old, so long-lived idle
        // connections get replaced.
        HttpClient httpClient = HttpClientBuilder.create()
                .setMaxConnTotal(maxTotalConnect)
                .setMaxConnPerRoute(maxConnectPerRoute)
                .setConnectionTimeToLive(10, TimeUnit.SECONDS)
                .build();
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory(httpClient);
        // Sets the same values the builder applies, so both paths end with identical timeouts.
        factory.setConnectTimeout(connectTimeout);
        factory.setReadTimeout(readTimeout);

        return factory;
    }

    /**
     * Spring calls this before restTemplate(), so the ObjectMapper builder gets a non-null
     * context.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        this.applicationContext = applicationContext;
    }
}
