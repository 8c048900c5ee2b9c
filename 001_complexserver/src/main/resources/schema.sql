-- complex-server tables (MariaDB), applied at every start: each statement must be repeatable

-- == orders, refunds, product orders, post-payment marketing ==

-- == gas-station work ==

-- == WeChat, QR codes, industries, locations ==
