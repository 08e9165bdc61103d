/* Stand-in for the Tencent COS Android SDK, which is not served here: the answer to a request, described by printResult. */
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {
    private final String description;

    protected CosXmlResult(String description) {
        this.description = description;
    }

    public String printResult() {
        return description;
    }
}
