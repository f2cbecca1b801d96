/*
 * Reads one template body from message_template, keyed by the type's enum name, and wraps it in a
 * MessageTemplate.
 */
package jp.solnelio.model.messageboard.message;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * メッセージテンプレートのリポジトリ.
 */
@Repository
public class MessageRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public MessageTemplate findMessageTemplate(MessageTemplateType type) {
        // If no row matches, queryForObject throws EmptyResultDataAccessException.
        return new MessageTemplate(jdbcTemplate.queryForObject(
                "SELECT body FROM message_template WHERE template_type = ?", String.class, type.name()));
    }
}
