-- complex-server tables (MariaDB), applied at every start: each statement must be repeatable

-- == orders, refunds, product orders, post-payment marketing ==
CREATE TABLE IF NOT EXISTS `order` (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    type INT,
    merchant_id BIGINT,
    order_number VARCHAR(32),
    out_order_number VARCHAR(64),
    status INT,
    amount DECIMAL(12, 2),
    real_pay_amount DECIMAL(12, 2),
    discount_amount DECIMAL(12, 2),
    pay_time DATETIME,
    op_staff_id BIGINT,
    pay_entry INT,
    pay_type INT,
    pay_terminal INT,
    qrcode_id BIGINT,
    mbr_id BIGINT,
    mbr_card_id BIGINT,
    mbr_card_spec_id BIGINT,
    stored_recharge_rule_id BIGINT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_order_number (order_number),
    KEY idx_order_merchant_pay_time (merchant_id, pay_time),
    KEY idx_order_mbr (mbr_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS order_refund (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_id BIGINT,
    refund_number VARCHAR(32),
    out_refund_number VARCHAR(64),
    amount DECIMAL(12, 2),
    status INT,
    pay_time DATETIME,
    refund_time DATETIME,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_order_refund_number (refund_number),
    KEY idx_order_refund_order (order_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS pro_order (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_id BIGINT,
    amount DECIMAL(12, 2),
    quantity DECIMAL(14, 4),
    coupon_discount_amount DECIMAL(12, 2),
    activity_discount_amount DECIMAL(12, 2),
    mbr_has_coupon_id BIGINT,
    KEY idx_pro_order_order (order_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS pro_order_detail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    pro_order_id BIGINT,
    pro_id BIGINT,
    pro_sku_id BIGINT,
    original_price DECIMAL(12, 4),
    discount_price DECIMAL(12, 4),
    quantity DECIMAL(14, 4),
    KEY idx_pro_order_detail_pro_order (pro_order_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS payment_marketing_rule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    amount DECIMAL(12, 2),
    start_time DATETIME,
    end_time DATETIME,
    scope VARCHAR(64),
    force_close INT NOT NULL DEFAULT 0,
    force_close_time DATETIME,
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_payment_marketing_rule_merchant (merchant_id)
) DEFAULT CHARSET = utf8mb4;

-- == gas-station work ==
CREATE TABLE IF NOT EXISTS gas_shift_record (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    start_time DATETIME,
    end_time DATETIME,
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_gas_shift_record_merchant (merchant_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gas_shift_count (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    gas_shift_record_id BIGINT,
    merchant_id BIGINT,
    pay_entry BIGINT,
    card_spec_id BIGINT,
    total_amount DECIMAL(12, 2),
    total_count INT,
    real_amount_total DECIMAL(12, 2),
    refund_total_amount DECIMAL(12, 2),
    refund_total_count INT,
    discount_total_amount DECIMAL(12, 2),
    discount_total_count INT,
    recharge_total_amount DECIMAL(12, 2),
    recharge_total_count INT,
    recharge_gift_total_amount DECIMAL(12, 2),
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_gas_shift_count_record (gas_shift_record_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gas_shift_score_count (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    shift_record_id BIGINT,
    score_total INT,
    consume_score_total INT,
    create_time DATETIME,
    KEY idx_gas_shift_score_count_record (shift_record_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gas_work_count (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    work_record_id BIGINT,
    staff_id BIGINT,
    merchant_id BIGINT,
    start_date DATETIME,
    end_date DATETIME,
    content TEXT,
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_gas_work_count_record (work_record_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gas_litre_activity (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    name VARCHAR(64),
    start_time DATETIME,
    end_time DATETIME,
    force_close INT NOT NULL DEFAULT 0,
    force_close_time DATETIME,
    KEY idx_gas_litre_activity_merchant (merchant_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gas_litre_activity_detail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    litre_activity_id BIGINT,
    sku_id BIGINT,
    mbr_subtract DECIMAL(10, 2),
    non_mbr_subtract DECIMAL(10, 2),
    KEY idx_gas_litre_activity_detail_activity (litre_activity_id),
    KEY idx_gas_litre_activity_detail_sku (sku_id)
) DEFAULT CHARSET = utf8mb4;

-- == WeChat, QR codes, industries, locations ==
CREATE TABLE IF NOT EXISTS wx_mp (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    authorizer_appid VARCHAR(64),
    authorizer_refresh_token VARCHAR(255),
    status VARCHAR(2),
    qrcode_link VARCHAR(512),
    KEY idx_wx_mp_merchant (merchant_id),
    KEY idx_wx_mp_appid (authorizer_appid)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qrcode (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    name VARCHAR(64),
    code VARCHAR(64),
    url VARCHAR(255),
    staff_id BIGINT,
    amount DECIMAL(12, 2),
    description VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_qrcode_merchant (merchant_id),
    KEY idx_qrcode_code (code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS industry (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(64),
    domain_url VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO industry (id, name, domain_url) VALUES
    (1, '加油站', 'http://127.0.0.1:8088'),
    (2, '便利店', 'http://127.0.0.1:8088');

CREATE TABLE IF NOT EXISTS location (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    level_type INT,
    name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO location (id, parent_id, level_type, name) VALUES
    (100000, 0, 0, '中国'),
    (110000, 100000, 1, '北京'),
    (110100, 110000, 2, '北京市'),
    (110101, 110100, 3, '东城区'),
    (440000, 100000, 1, '广东省'),
    (440100, 440000, 2, '广州市'),
    (440106, 440100, 3, '天河区'),
    (900000, 100000, 1, '钓鱼岛');
