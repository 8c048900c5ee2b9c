// Stand-in for the API of inform-service (SMS peer service), written from complex-server's calls.
package com.brivitra.informservice.inform.mvc.request;

/**
 * 短信模板参数名
 */
public enum MessageParamEnum {
    CODE("code"),
    CONTACT_NAME("contactName"),
    AGENT_NAME("agentName"),
    INDUSTRY_NAME("industryName"),
    URL("url"),
    MOBILE_NUMBER("mobileNumber"),
    PASSWORD("password");

    private final String name;

    MessageParamEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
