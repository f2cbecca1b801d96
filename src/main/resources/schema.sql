-- base: companies, sections to hire, accounts that mails go to, candidates
CREATE TABLE company (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE section_to_hire (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    hiring_shop_id INT,
    sv_area_id INT
);

CREATE TABLE account (
    id INT PRIMARY KEY,
    role VARCHAR(20) NOT NULL,
    section_to_hire_id INT,
    sv_area_id INT,
    mail_address VARCHAR(200) NOT NULL
);

CREATE TABLE candidate (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    mail_address VARCHAR(200),
    mobile_mail_address VARCHAR(200),
    section_to_hire_id INT
);

-- base: mail
CREATE TABLE mail_template (
    template_key VARCHAR(100) PRIMARY KEY,
    subject VARCHAR(500) NOT NULL,
    body CLOB NOT NULL
);

CREATE TABLE mail_request (
    id INT AUTO_INCREMENT PRIMARY KEY,
    mail_address VARCHAR(200) NOT NULL,
    subject VARCHAR(500) NOT NULL,
    body CLOB NOT NULL,
    requested_at TIMESTAMP NOT NULL
);

-- base: call-center login users
CREATE TABLE call_center_login_user (
    id INT PRIMARY KEY,
    login_user_id VARCHAR(100) NOT NULL UNIQUE,
    name VARCHAR(200) NOT NULL,
    password VARCHAR(200) NOT NULL,
    mail_address VARCHAR(200),
    role_type VARCHAR(20) NOT NULL
);

CREATE TABLE login_failure_history (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    failed_at TIMESTAMP NOT NULL
);

CREATE TABLE login_attempt (
    id INT AUTO_INCREMENT PRIMARY KEY,
    login_user_id VARCHAR(100) NOT NULL,
    forbidden_kbn VARCHAR(20),
    attempted_at TIMESTAMP NOT NULL
);

CREATE TABLE user_password_change_event (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    event_type VARCHAR(20) NOT NULL,
    occurred_at TIMESTAMP NOT NULL
);

-- base: personal information operational log
CREATE TABLE personal_information_operational_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    user_name VARCHAR(200) NOT NULL,
    role VARCHAR(20) NOT NULL,
    access VARCHAR(20) NOT NULL,
    operation_type VARCHAR(20) NOT NULL,
    entry_id INT,
    logged_at TIMESTAMP NOT NULL
);

-- sectiontohireschedule: section calendars' events, free interview bookings, notice mail setting (one row)
CREATE TABLE section_to_hire_event (
    serial_id INT AUTO_INCREMENT PRIMARY KEY,
    section_to_hire_id INT NOT NULL,
    candidate_id INT,
    event_type VARCHAR(20) NOT NULL,
    start_at TIMESTAMP NOT NULL,
    end_at TIMESTAMP NOT NULL
);

CREATE TABLE interview_free_booking (
    id INT AUTO_INCREMENT PRIMARY KEY,
    candidate_id INT NOT NULL,
    start_at TIMESTAMP NOT NULL,
    end_at TIMESTAMP NOT NULL
);

CREATE TABLE section_to_hire_schedule_setting (
    id INT PRIMARY KEY,
    not_send_notice_mail_entry_callcenter_user_change BOOLEAN NOT NULL
);

-- hiringprocess: selection statuses and their auto transition, candidates' hiring process, comments,
-- media add information, free forms and their responses
CREATE TABLE selection_status (
    id INT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    final_status BOOLEAN NOT NULL
);

ALTER TABLE candidate ADD COLUMN selection_status_id INT DEFAULT 201 NOT NULL;
ALTER TABLE candidate ADD COLUMN free_form_id INT;
ALTER TABLE candidate ADD COLUMN interview_datetime_adjusted BOOLEAN DEFAULT FALSE NOT NULL;

CREATE TABLE selection_status_auto_transition_setting (
    company_id INT PRIMARY KEY,
    available_after_interview_booking BOOLEAN NOT NULL
);

CREATE TABLE selection_status_auto_transition (
    from_selection_status_id INT PRIMARY KEY,
    to_selection_status_id INT NOT NULL
);

CREATE TABLE candidate_comment (
    id INT AUTO_INCREMENT PRIMARY KEY,
    candidate_id INT NOT NULL,
    comment VARCHAR(2000) NOT NULL,
    commented_at TIMESTAMP NOT NULL
);

CREATE TABLE candidate_media_add_information (
    id INT AUTO_INCREMENT PRIMARY KEY,
    candidate_id INT NOT NULL,
    item_name VARCHAR(200) NOT NULL,
    item_value VARCHAR(2000)
);

CREATE TABLE free_form_question (
    id INT PRIMARY KEY,
    free_form_id INT NOT NULL,
    question VARCHAR(500) NOT NULL,
    sort_order INT NOT NULL
);

CREATE TABLE free_form_response (
    candidate_id INT NOT NULL,
    question_id INT NOT NULL,
    answer VARCHAR(2000),
    PRIMARY KEY (candidate_id, question_id)
);

-- selectionhistory: selection events (one history per candidate), escalation alert recipients
CREATE TABLE selection_event (
    id INT AUTO_INCREMENT PRIMARY KEY,
    candidate_id INT NOT NULL,
    event_type VARCHAR(50) NOT NULL,
    selection_datetime TIMESTAMP NOT NULL,
    description VARCHAR(1000),
    actor_id INT,
    actor_name VARCHAR(200),
    completed BOOLEAN DEFAULT FALSE NOT NULL,
    mail_request_id INT
);

CREATE TABLE candidate_escalation_notification_address (
    id INT PRIMARY KEY,
    mail_address VARCHAR(200) NOT NULL
);
