/*
 * Unchecked exception that keeps an ApiResponse2 and uses its msg as the message, or an empty
 * string when the response is null.
 */
package com.daltato.machine.http;

public class ApiException extends RuntimeException {

    private ApiResponse2 response;

    public ApiException(ApiResponse2 response) {
        super(response != null ? response.msg : "");
        this.response = response;
    }

}
