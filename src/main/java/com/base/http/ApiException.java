/*
 * Unchecked exception that exposes an ApiResponse2 through getResponse.
 */
package com.base.http;

public class ApiException extends RuntimeException {
    private ApiResponse2 response;

    public ApiResponse2 getResponse() {
        return this.response;
    }
}
