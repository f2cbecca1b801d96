package jp.solnelio.service.interviewschedule;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.booking.alternatives.AlternativesRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 代替日時 サービス
 *
 */
@Service
public class AlternativesService {

    /**
     * All methods delegate straight to this repository; the service adds no checks, so lookups and
     * saves behave exactly as the repository does.
     */
    @Autowired
    AlternativesRepository repository;

    /**
     * 代替日時 プロトタイプ
     * @param candidateId 不採用者Id
     * @param user ログインユーザ
     * 
     * @return 代替日時
     */
    public Alternatives prototype(Integer candidateId, LoginEventUser user) {
        // Builds a new alternatives record for the candidate from the logged-in user; nothing is
        // persisted until save is called.
        return repository.prototype(candidateId, user);
    }

    /**
     * 代替日時 プロトタイプ(面接確定日修正用)
     * @param candidateId 不採用者Id
     * @param alternatives 代替日時
     * 
     * @return 代替日時
     */
    public Alternatives prototype(Integer candidateId, Alternatives alternatives) {
        // Variant used when correcting a decided interview date: the new prototype is derived from
        // an existing alternatives record rather than from a user.
        return repository.prototype(candidateId, alternatives);
    }

    /** 
     * 代替日時 ID
     * @param alternativesId 代替日時ID
     * 
     * @return 代替日時
     */
    public Alternatives findByID(Long alternativesId) {
        return repository.findByID(alternativesId);
    }
    
    /** 
     * 代替日時 ID&Key
     * @param alternativesId 代替日時ID
     * @param alternativesKey 代替日時キー
     * 
     * @return 代替日時
     */
    public Alternatives findByIdAndKey(Long alternativesId, String alternativesKey) {
        // Looks up by both ID and key, so a caller holding only the ID cannot fetch the record
        // without the matching key.
        return repository.findByIdAndKey(alternativesId, alternativesKey);
    }

    /**
     * 保存
     * 
     * @param alternatives 代替日時
     */
    public void save(Alternatives alternatives) {
        repository.save(alternatives);
    }

}
