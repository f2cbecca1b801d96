/*
 * Represents a candidate in the hiring process. The final fields come from one CandidateRepository
 * row. The comment list, media add information and questionnaire are mutable and stay null until
 * their setters are called. Some values have two accessors that return the same field, such as
 * id() and getId(). sectionToHire() reaches through the hiring status.
 */
package jp.solnelio.model.hiringprocess;

import jp.solnelio.model.hiringprocess.comment.Comment;
import jp.solnelio.model.hiringprocess.comment.CommentList;
import jp.solnelio.model.hiringprocess.mediaaddinformation.MediaAddInformationList;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.questionnaire.Questionnaire;
import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * 求職者.
 *
 * コメント一覧、媒体付加情報、アンケートはエントリー詳細を表示するときに設定します。
 */
public class Candidate {

    private final Integer id;
    private final String name;
    private final MailAddress mailAddress;
    private final MailAddress mobileMailAddress;
    private final HiringStatus hiringStatus;
    private final Comment comment;
    /**
     * True when the candidate applied through a free form; CandidateRepository sets it from a
     * non-null free_form_id.
     */
    private final boolean freeForm;
    private final boolean interviewDateTimeAdjusted;
    /**
     * These three fields are null until set after construction; the constructor does not fill
     * them.
     */
    private CommentList commentList;
    private MediaAddInformationList mediaAddInformationList;
    private Questionnaire questionnaire;

    /**
     * @param mailAddress メールアドレス(なければnull)
     * @param mobileMailAddress 携帯メールアドレス(なければnull)
     * @param comment 採用コメント
     * @param freeForm フリーフォームから応募したか
     * @param interviewDateTimeAdjusted 面接日程の調整が済んだか
     */
    public Candidate(Integer id, String name, MailAddress mailAddress, MailAddress mobileMailAddress,
            HiringStatus hiringStatus, Comment comment, boolean freeForm, boolean interviewDateTimeAdjusted) {
        this.id = id;
        this.name = name;
        this.mailAddress = mailAddress;
        this.mobileMailAddress = mobileMailAddress;
        this.hiringStatus = hiringStatus;
        this.comment = comment;
        this.freeForm = freeForm;
        this.interviewDateTimeAdjusted = interviewDateTimeAdjusted;
    }

    public Integer id() {
        return id;
    }

    /**
     * Returns the same field as id(), under a get-style name.
     */
    public Integer getId() {
        return id;
    }

    public String name() {
        return name;
    }

    public MailAddress mailAddress() {
        return mailAddress;
    }

    public MailAddress mobileMailAddress() {
        return mobileMailAddress;
    }

    /** メールアドレスか携帯メールアドレスがあるか. */
    public boolean isSetMailAddresses() {
        // True when at least one address is present. For example, no mail address but a mobile
        // address gives true.
        return mailAddress != null || mobileMailAddress != null;
    }

    public HiringStatus hiringStatus() {
        return hiringStatus;
    }

    public HiringStatus getHiringStatus() {
        return hiringStatus;
    }

    public SectionToHire sectionToHire() {
        // Delegates to the hiring status, so hiringStatus must be non-null here.
        // CandidateRepository always builds one, though its section may be null.
        return hiringStatus.getSectionToHire();
    }

    public Comment comment() {
        return comment;
    }

    public boolean hasNotFreeForm() {
        // Negated flag: a candidate created with freeForm true returns false here.
        return !freeForm;
    }

    public boolean interviewDateTimeAdjusted() {
        return interviewDateTimeAdjusted;
    }

    public CommentList commentList() {
        return commentList;
    }

    public void setCommentList(CommentList commentList) {
        this.commentList = commentList;
    }

    public MediaAddInformationList mediaAddInformationList() {
        return mediaAddInformationList;
    }

    public void setMediaAddInformationList(MediaAddInformationList mediaAddInformationList) {
        this.mediaAddInformationList = mediaAddInformationList;
    }

    public Questionnaire questionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }
}
