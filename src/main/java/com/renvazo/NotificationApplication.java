/*
 * Boots the notification service as a Spring Boot application and publishes its Swagger 2
 * documentation. The spring.additionalPackages.scan property feeds two places: component scanning
 * in the class annotations and API selection in api(). Adding a package there therefore both
 * registers its beans and documents its controllers. api() builds the Docket, adds parameters from
 * SwaggerGlobalParameters through globalQueryParams() only when that configuration is enabled, and
 * takes its title block from apiInfo(). The class also exposes a plain RestTemplate bean for
 * injection elsewhere.
 */
package com.renvazo;

import com.google.common.base.Predicates;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.configuration.SwaggerGlobalParameters;
import com.renvazo.core.model.SwaggerGlobalParameter;
import com.renvazo.core.yaml.YamlPropertySourceFactory;
import com.renvazo.helper.DocketUtil;
import com.renvazo.service.impl.CacheImpl;

import io.swagger.annotations.Api;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.client.circuitbreaker.EnableCircuitBreaker;
import org.springframework.cloud.netflix.hystrix.dashboard.EnableHystrixDashboard;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.PropertySource;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Parameter;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Spring Boot entry point that is also a REST controller and sets up the Swagger docs and Hystrix.
 * Component scanning covers com.renvazo plus the comma-separated packages in
 * spring.additionalPackages.scan.
 */
@EnableSwagger2
@EnableHystrixDashboard
@EnableCircuitBreaker
@EnableCaching
@EnableJpaRepositories(basePackages = "com.renvazo.repository")
@SpringBootApplication(scanBasePackages = "com.renvazo,${spring.additionalPackages.scan}")
@RestController
@RequestMapping
@PropertySource(value = "swagger-docs.yml", factory = YamlPropertySourceFactory.class)
@SwaggerDefinition(info = @Info(title = "Notification Microservice", version = "v8.0", description = "Ping API returns the current timstamp"))
@Api(value="Notification", tags="Notification")
public class NotificationApplication
{

    @Autowired
    private CacheImpl cacheImpl;

    /**
     * Bound configuration for the extra Swagger parameters; api() checks isEnabled() and
     * globalQueryParams() walks its parameter list.
     */
    @Autowired
    private SwaggerGlobalParameters globalParamProps;

    /**
     * Holds the same comma-separated property that scanBasePackages resolves, so the packages
     * documented by api() follow the packages that are scanned.
     */
    @Value("${spring.additionalPackages.scan}")
    private String additionalPackages;

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationApplication.class);
    
    public static void main(String[] args)
    {
        // %S upper-cases its argument, so the logged line reads ### Notification Application
        // STARTED ###. It is written before run() starts the context, so it appears even when
        // startup later fails.
        String msg = String.format("### Notification Application %S ###", "Started");
        LOGGER.info(msg);
        SpringApplication.run(NotificationApplication.class, args);
    }

    @Bean
    public Docket api()
    {
        Set<String> contentType = new HashSet<>();
        contentType.add("application/json");
        List<Parameter> parameterBuilders = new ArrayList<>();
        // When disabled the list stays empty, so globalOperationParameters adds nothing to any
        // operation.
        if (globalParamProps.isEnabled())
        {
            parameterBuilders.addAll(globalQueryParams());

        }
        // Selection keeps handlers from com.renvazo and the extra packages, then drops paths
        // matching .*\/getTestTokens. Because the regex must match the whole path, only paths
        // ending in /getTestTokens are hidden. Every operation is listed as producing
        // application/json. Springfox's default response messages are switched off, so only
        // declared responses appear.
        return new Docket(DocumentationType.SWAGGER_2)
                        .select().apis(DocketUtil.getPredicateForBasePackageAndAdditionalPackages("com.renvazo", additionalPackages))
                        .paths(Predicates.not(PathSelectors.regex(".*\\/getTestTokens"))).build().produces(contentType)
                .apiInfo(apiInfo()).useDefaultResponseMessages(false).globalOperationParameters(parameterBuilders);
    }

    /**
     * The RestTemplate that the notification strategies are built with.
     */
    @Bean
    public RestTemplate restTemplate()
    {
        return new RestTemplate();
    }

    /**
     * Contact, license fields and vendor extensions are left empty.
     */
    private static ApiInfo apiInfo()
    {
		return new ApiInfo("Notification Services",
				"The Notification microservice (\"Notification\") is responsible for sending email and SMS notifications whenever needed. Notification helps integrate events between Renvazo Commerce microservices and third-party services. Notification can be used to create and manage specific actions for any events that can be triggered from other microservices. Creating and sending standard personalized email or SMS (text) can be done by triggering the events that are configured in Notification, which also requires a template in third-party providers and the recipient list. The user can use the feature of sending email or SMS to send an email notification to administrators or to consumers when a certain event or combination of events occur. Notification can be called either by triggering an event or directly calling the REST application programming interface (API) available in this microservice.",
				NotificationConstants.NOTIFICATION_API_VERSION, null, null, null, null, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    private List<Parameter> globalQueryParams()
    {
        List<Parameter> parameterBuilders = new ArrayList<>();
        Iterator<SwaggerGlobalParameter> iterator = null;
        SwaggerGlobalParameter globalParameter = null;

        // Returns an empty list when there is no configuration or no entries, so api() can add the
        // result without further checks.
        if (globalParamProps != null && !globalParamProps.getParameters().isEmpty())
        {
            iterator = globalParamProps.getParameters().iterator();
            while (iterator.hasNext())
            {
                globalParameter = iterator.next();
                // Builds one Parameter per configured entry, in the configuration's iteration
                // order. The data type string becomes the ModelRef shown in the docs, and name,
                // description, parameter type and required flag are copied as given.
                parameterBuilders.add(new ParameterBuilder().name(globalParameter.getParameterName())
                                .description(globalParameter.getDescription()).modelRef(new ModelRef(globalParameter.getDataType()))
                                .parameterType(globalParameter.getParameterType()).required(globalParameter.isRequired()).build());

            }
        }
        return parameterBuilders;
    }

}
