package com.renvazo.core.auth;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

/**
 * Plain stand-in for the platform's Authorization service (a sign-in service that is not rebuilt
 * here): no token is checked and every request is let through, so the @PreAuthorize rules stay
 * unevaluated. CSRF is off, and every CustomSecurityConfigurer bean adds its own part.
 */
@EnableWebSecurity
public class WebSecurityConfiguration extends WebSecurityConfigurerAdapter {

	@Autowired
	private List<CustomSecurityConfigurer> customSecurityConfigurers;

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http.csrf().disable().authorizeRequests().anyRequest().permitAll();
		for (CustomSecurityConfigurer configurer : customSecurityConfigurers) {
			configurer.customConfigure(http);
		}
	}
}
