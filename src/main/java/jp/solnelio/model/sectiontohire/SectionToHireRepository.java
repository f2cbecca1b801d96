package jp.solnelio.model.sectiontohire;

import org.springframework.stereotype.Repository;

/**
 * 求人のリポジトリ.
 *
 * 求人は求職者の採用状況と一緒に読み込むため、単独の読み込みはありません。
 */
@Repository
public class SectionToHireRepository {
}
