/*
 * Static JSON helpers that serialize a user-agreement DTO and parse text into an AdSetItem list or
 * into any given class. All three use one shared object mapper held by the nested Instance class.
 * None of them throws on bad input: each logs the IOException and returns null, so every caller
 * has to handle a null result.
 */
package com.cylenia.vpn.utils.json;

import com.cylenia.vpn.action.reponse.dto.UserAgreementDto;
import com.cylenia.vpn.network.response.AdSetItem;
import com.cylenia.vpn.utils.AppLogger;

import java.io.IOException;
import java.util.List;

public class Json {

    public static String toJson(UserAgreementDto dto) {
        try {

            return Instance.mapperHolder.objectMapper.writeValueAsString(dto);

        } catch (IOException e) {

            AppLogger.logAppError("Json deserialization error");

            AppLogger.logException(e);

        }

        return null;
    }

    public static Object parseAdSetItems(String jsonString) {
        try {

            ObjectMapperHolder mapper = Instance.mapperHolder;

            // The collection type makes the mapper build a List of AdSetItem objects rather than a
            // list of untyped maps.
            return mapper.objectMapper.readValue(
                    jsonString,
                    mapper.typeFactory.constructCollectionType(List.class, AdSetItem.class)
            );

        } catch (IOException e) {

            e.printStackTrace();

            AppLogger.logAppError("Json deserialization error:" + e.getMessage());

        }

        return null;
    }

    /**
     * Returns Object, so callers cast the result to clazz themselves.
     */
    public static Object fromJson(Class<?> clazz, String jsonString) {
        try {

            return Instance.mapperHolder.objectMapper.readValue(
                    jsonString,
                    clazz
            );

        } catch (IOException e) {

            AppLogger.logAppError("Json deserialization error");

            AppLogger.logException(e);

            return null;
        }

    }

    public static final class Instance {

        /**
         * Created once when Instance is first used and shared by every helper above.
         */
        public static final ObjectMapperHolder mapperHolder = new ObjectMapperHolder();

    }

}
