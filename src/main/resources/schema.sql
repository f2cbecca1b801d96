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
