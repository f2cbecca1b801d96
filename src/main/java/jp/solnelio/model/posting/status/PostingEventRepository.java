/*
 * Appends posting events as rows of posting_event with JdbcTemplate.
 */
package jp.solnelio.model.posting.status;

import java.sql.Timestamp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 掲載イベントのリポジトリ.
 *
 * イベントは追加するだけで、掲載の状態は最新のイベントで決まります。
 */
@Repository
public class PostingEventRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void register(PostingEvent event) {
        // The type is stored by enum name, and occurredAt is converted with Timestamp.valueOf, so
        // the stored time is the local date-time as recorded.
        jdbcTemplate.update("INSERT INTO posting_event (posting_id, event_type, occurred_at) VALUES (?, ?, ?)",
                event.postingId(), event.type().name(), Timestamp.valueOf(event.occurredAt().value()));
    }
}
