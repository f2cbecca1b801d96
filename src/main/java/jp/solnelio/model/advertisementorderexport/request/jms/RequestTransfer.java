/*
 * Sends one export message to the queue named by the advertisementorderexport.request.queue
 * property.
 */
package jp.solnelio.model.advertisementorderexport.request.jms;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Component;

/**
 * 案件出力の依頼を出力キューに送ります.
 *
 * メッセージは MapMessage(requestType, requestId)です。
 */
@Component
public class RequestTransfer {

    @Autowired
    private JmsTemplate jmsTemplate;

    @Value("${advertisementorderexport.request.queue}")
    private String queueName;

    public void request(Message message) {
        // Map.of rejects null values, so a message with a null type or id throws
        // NullPointerException before anything is sent. JmsTemplate's default converter turns the
        // map into a MapMessage.
        jmsTemplate.convertAndSend(queueName,
                Map.of("requestType", message.requestType(), "requestId", message.requestId()));
    }
}
