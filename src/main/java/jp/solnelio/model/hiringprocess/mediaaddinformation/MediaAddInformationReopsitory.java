/*
 * Loads all of one candidate's media-added name and value items in row-id order and returns them
 * wrapped in a MediaAddInformationList.
 */
package jp.solnelio.model.hiringprocess.mediaaddinformation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 媒体付加情報のリポジトリ.
 */
@Repository
public class MediaAddInformationReopsitory {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public MediaAddInformationList listByCandidateId(Integer candidateId) {
        // A candidate with no rows gets an empty list inside the wrapper, not null.
        return new MediaAddInformationList(jdbcTemplate.query("SELECT item_name, item_value"
                + " FROM candidate_media_add_information WHERE candidate_id = ? ORDER BY id",
                (rs, i) -> new MediaAddInformation(rs.getString("item_name"), rs.getString("item_value")),
                candidateId));
    }
}
