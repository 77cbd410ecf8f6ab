/*
 * Builds the springfox request-handler predicate that selects API endpoints from a base package
 * plus any extra packages given as one comma-separated string, OR-ing a basePackage selector for
 * each.
 */
package com.renvazo.helper;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Arrays;
import java.util.List;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.RequestHandlerSelectors;

public final class DocketUtil {

	 /**
	  * Eats whitespace around each comma, so after the outer trim " a , b " splits into "a" and
	  * "b".
	  */
	 private static final String COMMA_DELIMITER_REGEX = "\\s*,\\s*";
	 
     private DocketUtil() {
       //Do Nothing
     }


     public static Predicate<RequestHandler> getAdditionalPackagesPredicates(Predicate<RequestHandler> packagePredicates, String additionalPackages){
           List<String> additionalPackagesList = splitCommaSeparatedString(additionalPackages);
           if(additionalPackagesList !=null && !additionalPackagesList.isEmpty()) {
               for(String additionalPackage : additionalPackagesList) {
                      packagePredicates = Predicates.or(packagePredicates , RequestHandlerSelectors.basePackage(additionalPackage));
               }
           }
           return packagePredicates;
     }


     /**
      * Returns null, not an empty list, for a null or blank input; callers check for both.
      */
     public static List<String> splitCommaSeparatedString(String commaSeparatedString){
           List<String> toRet = null;
           if(commaSeparatedString !=null && !commaSeparatedString.trim().isEmpty()) {
                 toRet = Arrays.asList(commaSeparatedString.trim().split(COMMA_DELIMITER_REGEX));
           }
           return toRet;
     }


     public static Predicate<RequestHandler> getPredicateForBasePackageAndAdditionalPackages(String  basePackage, String additionalPackages){
           Predicate<RequestHandler> packagePredicates = RequestHandlerSelectors.basePackage(basePackage);
           // A blank but non-empty string passes this check; splitting then gives null and the
           // base-package predicate is returned unchanged.
           if(additionalPackages != null && !additionalPackages.isEmpty()) {
        	   packagePredicates = getAdditionalPackagesPredicates(packagePredicates, additionalPackages);
           }
           return packagePredicates;
     }

}
