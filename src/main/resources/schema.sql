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

-- the candidate's phone number and LINE id serve messageboard; its selection status, free form and
-- interview adjustment serve hiringprocess; its interview date and time serves interviewschedule
CREATE TABLE candidate (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    mail_address VARCHAR(200),
    mobile_mail_address VARCHAR(200),
    section_to_hire_id INT,
    mobile_phone_number VARCHAR(20),
    line_id VARCHAR(100),
    selection_status_id INT DEFAULT 201 NOT NULL,
    free_form_id INT,
    interview_datetime_adjusted BOOLEAN DEFAULT FALSE NOT NULL,
    interview_datetime TIMESTAMP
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

-- joboffer: job offers (of a workplace), their postings and the postings' OPEN/CLOSE events
CREATE TABLE job_offer (
    id INT PRIMARY KEY,
    workplace_id INT NOT NULL,
    title VARCHAR(200) NOT NULL,
    hourly_wage INT,
    updated_at TIMESTAMP NOT NULL
);

CREATE TABLE posting (
    id INT AUTO_INCREMENT PRIMARY KEY,
    job_offer_id INT NOT NULL UNIQUE
);

CREATE TABLE posting_event (
    id INT AUTO_INCREMENT PRIMARY KEY,
    posting_id INT NOT NULL,
    event_type VARCHAR(10) NOT NULL,
    occurred_at TIMESTAMP NOT NULL
);

-- messageboard: boards with their messages, settings and enabled notification methods, the company's web domain
CREATE TABLE message_board_settings (
    company_id INT PRIMARY KEY,
    use_message_board BOOLEAN NOT NULL,
    auto_create_message_board BOOLEAN NOT NULL
);

CREATE TABLE message_board_notification_method (
    company_id INT NOT NULL,
    notification_method_type VARCHAR(20) NOT NULL,
    PRIMARY KEY (company_id, notification_method_type)
);

CREATE TABLE web_domain (
    company_id INT PRIMARY KEY,
    web_domain VARCHAR(200) NOT NULL
);

CREATE TABLE message_board (
    id VARCHAR(64) PRIMARY KEY,
    candidate_id INT NOT NULL UNIQUE,
    shortened_url VARCHAR(500) NOT NULL,
    state VARCHAR(20) NOT NULL,
    notification_method_type VARCHAR(20) NOT NULL
);

CREATE TABLE message_board_message (
    id INT AUTO_INCREMENT PRIMARY KEY,
    message_board_id VARCHAR(64) NOT NULL,
    sender_type VARCHAR(20) NOT NULL,
    sender_name VARCHAR(200),
    body CLOB NOT NULL,
    posted_at TIMESTAMP NOT NULL,
    read_at TIMESTAMP
);

-- advertisementorder: media and their items, workplaces, orders with their articles, company accounts, send-mail switches
CREATE TABLE media (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE advertisement_item (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    media_id INT NOT NULL
);

CREATE TABLE workplace (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    section_to_hire_id INT NOT NULL
);

CREATE TABLE advertisement_order (
    id INT PRIMARY KEY,
    item_id INT NOT NULL,
    publication_date DATE NOT NULL,
    order_status VARCHAR(20) NOT NULL,
    operational_note VARCHAR(2000),
    ordered_at TIMESTAMP NOT NULL,
    status_changed_by INT,
    status_changed_at TIMESTAMP
);

CREATE TABLE advertisement_order_article (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    workplace_id INT NOT NULL
);

CREATE TABLE company_account (
    id INT PRIMARY KEY,
    account_type VARCHAR(40) NOT NULL,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE send_mail_setting (
    template_key VARCHAR(100) PRIMARY KEY,
    call_center BOOLEAN NOT NULL
);

-- hiringprocess: selection statuses and their auto transition, candidates' hiring process, comments,
-- media add information, free forms and their responses
CREATE TABLE selection_status (
    id INT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    final_status BOOLEAN NOT NULL
);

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

-- advertisement order export requests (by message and by job scheduler)
CREATE SEQUENCE advertisement_order_export_request_seq START WITH 1;

CREATE TABLE advertisement_order_export_request (
    id INT PRIMARY KEY,
    login_user_id INT NOT NULL,
    ordered_from DATE,
    ordered_to DATE,
    requested_at TIMESTAMP NOT NULL
);

-- advertisement order results and their article files
CREATE TABLE advertisement_order_result (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    published_on DATE,
    application_count INT
);

CREATE TABLE article_file (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    file_name VARCHAR(200) NOT NULL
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

-- interviewschedule: interview places, generations (propagations) and interview frames, bookings,
-- booking invitations (alternatives) and their mails, message templates
CREATE TABLE interview_place (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    latitude DECIMAL(9, 6),
    longitude DECIMAL(9, 6)
);

CREATE SEQUENCE interview_generation_seq START WITH 1000;
CREATE SEQUENCE interview_seq START WITH 1000;
CREATE SEQUENCE interview_alternatives_seq START WITH 1000;

CREATE TABLE interview_generation (
    id BIGINT PRIMARY KEY,
    first_day DATE NOT NULL,
    last_day DATE NOT NULL,
    weekdays VARCHAR(100) NOT NULL
);

CREATE TABLE interview (
    id BIGINT PRIMARY KEY,
    generation_id BIGINT NOT NULL,
    section_to_hire_id INT NOT NULL,
    interview_day DATE NOT NULL,
    start_time TIME NOT NULL,
    end_time TIME NOT NULL,
    capacity INT NOT NULL,
    interview_place_id INT,
    open_status VARCHAR(10) NOT NULL
);

CREATE TABLE interview_booking (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    candidate_id INT NOT NULL,
    interview_id BIGINT NOT NULL,
    booked_at TIMESTAMP NOT NULL,
    canceled_at TIMESTAMP
);

CREATE TABLE interview_alternatives (
    id BIGINT PRIMARY KEY,
    alternatives_key VARCHAR(64) NOT NULL,
    candidate_id INT NOT NULL,
    section_to_hire_id INT NOT NULL,
    login_user_id INT NOT NULL,
    request_enabled BOOLEAN NOT NULL,
    requested_at TIMESTAMP NOT NULL
);

CREATE TABLE interview_alternatives_mail (
    alternatives_id BIGINT NOT NULL,
    mail_request_id INT NOT NULL
);

CREATE TABLE message_template (
    template_type VARCHAR(100) PRIMARY KEY,
    body VARCHAR(2000) NOT NULL
);
