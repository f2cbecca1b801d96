/*
 * Keeps the scheduler-era API but delegates both steps to the current repository, so both kinds of
 * request share one sequence and one table.
 */
package jp.solnelio.model.advertisementorderexport.request.obsoleterequest;

import jp.solnelio.model.advertisementorderexport.request.AdvertisementOrderExportRequestRepository;
import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 案件出力依頼(ジョブスケジューラで出力を開始する旧方式)のリポジトリ.
 *
 * 依頼は新方式と同じく保存します。
 */
@Repository
public class ObsoleteAdvertisementOrderExportRequestRepository {

    @Autowired
    private AdvertisementOrderExportRequestRepository repository;

    /** ログインユーザの新しい依頼を、新しいIDで作成します(まだ保存しません)。 */
    public Request prototype(LoginEventUser loginUser) {
        // The fully qualified name is needed because this package's own Request hides the simple
        // name; the result is copied into the subclass.
        jp.solnelio.model.advertisementorderexport.request.Request request = repository.prototype(loginUser);
        return new Request(request.id(), request.loginUserId());
    }

    /** 依頼を条件とともに保存します。 */
    public void register(Request request, RequestCriteria criteria) {
        repository.register(request, criteria);
    }
}
