package com.renvazo.web;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

// Ping methods implements here for standard check

@SwaggerDefinition(info = @Info(title = "Notification Microservice", version = "v8.0", description = "Standard ping method used to check if microservice is responsing to requests."))
@Api(value = "PingController", tags = { "Ping" })
@RestController
@RequestMapping("/ping")

/**
 * @description Controllers are part of Model View Controller. This is a class to handle a ping request which is 
 * used to check if microservice is responding to requests.
 */
public class PingController {
    @ApiOperation(value = "${NotificationApplication.ping.ApiOperation.value}", notes = "${NotificationApplication.ping.ApiOperation.notes}", response = String.class, nickname = "ping")
    @GetMapping(value = "")
    public String ping(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        return String.format("Notification is pinging : %s", System.currentTimeMillis());
    }
}
