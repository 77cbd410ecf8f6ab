package com.renvazo.core.auth;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;

/**
 * A service's own part of the web security setup.
 */
public interface CustomSecurityConfigurer {

	void customConfigure(HttpSecurity httpSecurity);
}
